/*
 * Turns SEOCLASS header rows into subject areas through R3EntityContainer, then adds the D010TAB
 * and D010VIEW detail rows as imported tables or views.
 */
package MITI.bridges.SapR3.Objects;

import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectType;
import MITI.sdk.MIRModel;

/**
 * ABAP classes (SEOCLASS): subject areas importing the tables and views they use.
 */
public class R3Classes extends R3EntityContainer
{
    public R3Classes()
    {
        super("classes", R3ObjectType.Class, R3RepositoryStructure.Class);
    }

    public void initClasses(String[] strs)
    {
        initEntity(strs);
    }

    public boolean initClassTables(String[] strs, MIRModel model)
    {
        // Returns false only when place yields STOP.
        return initEntityElement(strs, R3ObjectType.Table);
    }

    public boolean initClassViews(String[] strs, MIRModel model)
    {
        return initEntityElement(strs, R3ObjectType.View);
    }
}
