package MITI.bridges.SapR3.Objects;

import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectType;
import MITI.sdk.MIRModel;

/**
 * Function groups (TLIBG): subject areas importing the tables and views they use, documented by TLIBG_DOC.
 */
public class R3FunctionGroups extends R3EntityContainer
{
    public R3FunctionGroups()
    {
        super("function groups", R3ObjectType.FunctionGroup, R3RepositoryStructure.FunctionGroup);
    }

    public void initFunctionGroups(String[] strs)
    {
        initEntity(strs);
    }

    public boolean initFunctionGroupTables(String[] strs, MIRModel model)
    {
        return initEntityElement(strs, R3ObjectType.Table);
    }

    public boolean initFunctionGroupViews(String[] strs, MIRModel model)
    {
        return initEntityElement(strs, R3ObjectType.View);
    }

    /** A TLIBG_DOC record (AREA, LINE, TEXT): its text is appended to the description. */
    public boolean initDocumentLine(String[] strs)
    {
        // TLIBG_DOC has no type column, so the function group code is prefixed to match headerKey.
        Place place = place(strs, R3ObjectType.FunctionGroup.code + tryGetValue(strs, 0));
        // Lines of a function group that was left out are consumed but not applied.
        if (place == Place.APPLY && current != null)
        {
            appendDescription(current, tryGetValue(strs, 2));
        }
        return place != Place.STOP;
    }
}
