// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

import MITI.MIRException;

import java.util.Collections;
import java.util.SortedSet;

/**
 * A model: its metadata origin and its top-level design packages.
 */
public abstract class MIRModel extends MIRObject
{
    private MIRDate importDate;

    public boolean addMetadataOrigin(MIRMetadataOrigin origin)
    {
        return set("MetadataOrigin", origin, "Model");
    }

    public MIRMetadataOrigin getMetadataOrigin()
    {
        return one("MetadataOrigin");
    }

    public boolean addDesignPackage(MIRDesignPackage designPackage)
    {
        return add("DesignPackage", designPackage, "Model");
    }

    public SortedSet<MIRDesignPackage> getDesignPackages()
    {
        return all("DesignPackage");
    }

    public void setImportDate(MIRDate importDate)
    {
        this.importDate = importDate;
    }

    /** Visits the model, then its design packages and their elements depth first. */
    public void depthTraversal(MIRTraversalOperation operation) throws MIRException
    {
        traverse(this, operation);
    }

    private static void traverse(MIRObject object, MIRTraversalOperation operation) throws MIRException
    {
        if (!operation.traverse(object)) return;
        Iterable<? extends MIRObject> children = object instanceof MIRModel ? ((MIRModel) object).getDesignPackages()
                : object instanceof MIRNamespace ? ((MIRNamespace) object).getNamespaceElements()
                : Collections.<MIRObject>emptySet();
        for (MIRObject child : children)
        {
            traverse(child, operation);
        }
    }

    @Override
    protected String[] owned()
    {
        return new String[] {"MetadataOrigin", "DesignPackage"};
    }
}