// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

import java.util.SortedSet;

/**
 * An association between classes: owns its roles.
 */
public class MIRAssociation extends MIRNamespaceElement
{
    public boolean addAssociationRole(MIRAssociationRole role)
    {
        return role.set("Association", this, "AssociationRole");
    }

    public SortedSet<MIRAssociationRole> getAssociationRoles()
    {
        return all("AssociationRole");
    }

    @Override
    protected String[] owned()
    {
        return new String[] {"AssociationRole"};
    }
}
