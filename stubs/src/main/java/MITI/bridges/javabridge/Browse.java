// Stand-in for the host program's Browse interface.
package MITI.bridges.javabridge;

import MITI.MIRException;
import MITI.sdk.MIRDirectoryStructureModel;

/**
 * A bridge that lists what its source holds.
 */
public interface Browse
{
    MIRDirectoryStructureModel browse(String path, BridgeOptions options) throws MIRException;
}
