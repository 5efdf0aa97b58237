// Stand-in for the host program's MIRModelFix (model clean-up after an import).
package MITI.bridges.bridgelib;

import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRSQLViewAssociation;
import MITI.sdk.MIR_Object;
import MITI.util.log.MIRLogger;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Deletes what an import left dangling in a model.
 */
public class MIRModelFix
{
    public MIRModelFix(MIRLogger log)
    {
    }

    /**
     * Deletes classes and views without a namespace, association roles without a class, associations
     * with fewer than two roles (with their foreign keys) and SQL-view associations without a source.
     */
    public void deleteInvalidObjects(MIRModel model)
    {
        Set<MIR_Object> objects = new LinkedHashSet<MIR_Object>();
        Deque<MIR_Object> pending = new ArrayDeque<MIR_Object>();
        pending.push(model);
        while (!pending.isEmpty())
        {
            MIR_Object object = pending.pop();
            if (objects.add(object)) pending.addAll(object.getLinkedObjects());
        }
        for (MIR_Object object : objects)
        {
            if (object instanceof MIRClassifier && ((MIRClassifier) object).getNamespace() == null) object.delete();
        }
        for (MIR_Object object : objects)
        {
            if (object instanceof MIRAssociationRole && ((MIRAssociationRole) object).getAssociatedClass() == null) object.delete();
        }
        for (MIR_Object object : objects)
        {
            if (object instanceof MIRAssociation && ((MIRAssociation) object).getAssociationRoles().size() < 2)
            {
                for (MIRAssociationRole role : ((MIRAssociation) object).getAssociationRoles())
                {
                    if (role.getForeignKey() != null) role.getForeignKey().delete();
                }
                object.delete();
            }
            if (object instanceof MIRSQLViewAssociation && ((MIRSQLViewAssociation) object).getSourceClassifier() == null) object.delete();
        }
    }
}
