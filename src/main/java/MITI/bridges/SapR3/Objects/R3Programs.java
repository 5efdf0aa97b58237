/*
 * Passes program records to the entity container, with element records looked up as tables or as
 * views; all of the work is done in the inherited initEntity and initEntityElement.
 */
package MITI.bridges.SapR3.Objects;

import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectType;
import MITI.sdk.MIRModel;

/**
 * Programs (TRDIR): subject areas importing the tables and views they use.
 */
public class R3Programs extends R3EntityContainer
{
    public R3Programs()
    {
        super("programs", R3ObjectType.Program, R3RepositoryStructure.Program);
    }

    public void initPrograms(String[] strs)
    {
        initEntity(strs);
    }

    public boolean initProgramTables(String[] strs, MIRModel model)
    {
        return initEntityElement(strs, R3ObjectType.Table);
    }

    public boolean initProgramViews(String[] strs, MIRModel model)
    {
        return initEntityElement(strs, R3ObjectType.View);
    }
}
