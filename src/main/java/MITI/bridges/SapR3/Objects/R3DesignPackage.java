package MITI.bridges.SapR3.Objects;

import MITI.sdk.MIRDesignPackage;

/**
 * A package of the SAP tree (hierarchy, application component or package) in the imported model,
 * with the selection state of the Content option.
 */
public class R3DesignPackage extends MIRDesignPackage
{
    /**
     * False until Subsetter selects the package; cleanupModel deletes what stays false and holds
     * nothing selected.
     */
    private boolean selected;

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }
}
