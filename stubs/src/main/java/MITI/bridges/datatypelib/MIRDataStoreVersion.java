// Stand-in for the host program's MIRDataStoreVersion.
package MITI.bridges.datatypelib;

/**
 * Names a data store and its version, for the data type conversion.
 */
public class MIRDataStoreVersion
{
    public MIRDataStoreVersion(String name, int major, int minor, int release)
    {
    }
}
