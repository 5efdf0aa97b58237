package MITI.bridges.SapR3.Objects;

import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRModel;

/**
 * Base of the containers of the SAP package tree: makes the packages of the model at hand.
 */
public abstract class R3PackageContainer<T extends MIRDesignPackage> extends R3ObjectContainerBase
{
    protected R3PackageContainer(String kind)
    {
        super(kind);
    }

    /** An R3DesignPackage for the store model, a plain one for the directory structure model. */
    protected abstract T create();

    protected T create(String name, String description)
    {
        T designPackage = create();
        designPackage.setName(name);
        designPackage.setDescription(description);
        return designPackage;
    }

    /** Puts the package under parent, or at the top of the model when parent is null. */
    protected static void place(MIRModel model, MIRDesignPackage parent, MIRDesignPackage designPackage)
    {
        if (parent == null) model.addDesignPackage(designPackage);
        else parent.addNamespaceElement(designPackage);
    }
}
