/*
 * Reads the package records in two passes. initPackage creates and registers each package and
 * keeps its record. processSubPackages then nests each package, so a parent can be found even when
 * its record is read after its child's.
 */
package MITI.bridges.SapR3.Objects;

import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectId;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRModel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The SAP packages, nested under their parent package, else their application component.
 */
public abstract class R3Packages<T extends MIRDesignPackage> extends R3PackageContainer<T>
{
    private final Map<T, String[]> records = new LinkedHashMap<T, String[]>();

    protected R3Packages()
    {
        super("packages");
    }

    public void initPackage(String[] strs, MIRModel model)
    {
        T designPackage = create(tryGetValue(strs, 0), tryGetValue(strs, 3));
        R3ObjectManager.getInstance().register(new R3ObjectId(R3ObjectType.Package, tryGetValue(strs, 0)), designPackage);
        // The map keeps the records in read order until processSubPackages places them.
        records.put(designPackage, strs);
    }

    /** Places each package under its parent package, else its application component, else at the top. */
    public void processSubPackages(MIRModel model)
    {
        for (Map.Entry<T, String[]> record : records.entrySet())
        {
            // A parent name that is not registered gives null, so the code falls back to the
            // application component named in field 2.
            MIRDesignPackage parent = lookup(R3ObjectType.Package, tryGetValue(record.getValue(), 1));
            // If neither parent is found, place puts the package at the top of the model.
            if (parent == null) parent = lookup(R3ObjectType.ApplicationComponent, tryGetValue(record.getValue(), 2));
            place(model, parent, record.getKey());
            // Only placed packages are counted; initPackage alone does not count one.
            imported++;
        }
    }

    @Override
    public void clearIndex()
    {
        super.clearIndex();
        records.clear();
    }
}
