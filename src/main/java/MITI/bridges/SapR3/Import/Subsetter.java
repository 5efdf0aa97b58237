package MITI.bridges.SapR3.Import;

import MITI.bridges.SapR3.Objects.R3DesignPackage;
import MITI.bridges.SapR3.Objects.R3ObjectManager;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The Content option: selects the branches of the SAP package tree to import and deletes the rest.
 */
public class Subsetter
{
    /** Selects every package, or with a Content filter each listed one and all packages under it. */
    public static void selectDesignPackages(MIRModel model)
    {
        // No Content filter: everything is selected.
        Collection<String> filter = MIRSapR3Import.R3BridgeHelper.parameterMetadataFilter;
        if (filter == null)
        {
            for (MIRDesignPackage designPackage : model.getDesignPackages())
            {
                select(designPackage);
            }
            return;
        }
        for (String id : filter)
        {
            // An id with no registered object selects nothing: select returns at once on null.
            select(R3ObjectManager.getInstance().getObject(new R3ObjectManager.R3ObjectId(id)));
        }
    }

    private static void select(MIRObject object)
    {
        // Only R3DesignPackages carry the flag; other packages are still walked, so that the R3
        // packages below them get selected.
        if (object instanceof R3DesignPackage) ((R3DesignPackage) object).setSelected(true);
        if (!(object instanceof MIRDesignPackage)) return;
        for (MIRNamespaceElement element : ((MIRDesignPackage) object).getNamespaceElements())
        {
            select(element);
        }
    }

    public static boolean isSelected(MIRDesignPackage designPackage)
    {
        return designPackage instanceof R3DesignPackage && ((R3DesignPackage) designPackage).isSelected();
    }

    /**
     * Deletes every SAP package that is neither selected nor holds a selected one, with its contents;
     * a package kept only for a selected one below keeps only its packages.
     */
    public static void cleanupModel(MIRModel model)
    {
        // Copied because keep deletes packages from the model during the loop.
        for (MIRDesignPackage designPackage : new ArrayList<MIRDesignPackage>(model.getDesignPackages()))
        {
            keep(designPackage);
        }
    }

    /** Deletes the package unless it is or holds a selected one, and its unselected branches; whether it stays. */
    private static boolean keep(MIRNamespaceElement element)
    {
        // Non-R3 elements are never deleted here; at the top level they stay.
        if (!(element instanceof R3DesignPackage)) return false;
        boolean selected = isSelected((R3DesignPackage) element);
        boolean kept = selected;
        List<MIRNamespaceElement> others = new ArrayList<MIRNamespaceElement>();
        // Copied because children are deleted inside the loop.
        for (MIRNamespaceElement child : new ArrayList<MIRNamespaceElement>(((R3DesignPackage) element).getNamespaceElements()))
        {
            // |= always calls keep, so every branch is pruned, even after kept is already true.
            if (child instanceof R3DesignPackage) kept |= keep(child);
            else others.add(child);
        }
        // A package kept only for a selected descendant loses its other elements, non-R3 packages
        // included.
        if (!kept) element.delete();
        else if (!selected) others.forEach(MIRNamespaceElement::delete);
        return kept;
    }
}
