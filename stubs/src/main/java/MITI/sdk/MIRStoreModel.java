// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

import java.util.SortedSet;

/**
 * The model of a data store: data packages (schemas) and types beside the design packages.
 */
public class MIRStoreModel extends MIRModel
{
    private byte storeType;
    private String systemType;

    @Override
    public short getElementType()
    {
        return 218;
    }

    public void setStoreType(byte storeType)
    {
        this.storeType = storeType;
    }

    public void setSystemType(String systemType)
    {
        this.systemType = systemType;
    }

    public boolean addDataPackage(MIRDatabaseSchema schema)
    {
        return add("DataPackage", schema, "Model");
    }

    public SortedSet<MIRDatabaseSchema> getDataPackages()
    {
        return all("DataPackage");
    }

    public boolean addType(MIRType type)
    {
        return add("Type", type, "Model");
    }

    public void removeType(MIRType type)
    {
        remove("Type", type, "Model");
    }

    public SortedSet<MIRType> getTypes()
    {
        return all("Type");
    }

    @Override
    protected String[] owned()
    {
        return new String[] {"MetadataOrigin", "DesignPackage", "DataPackage", "Type"};
    }
}