// Stand-in for the host program's ModelImport interface.
package MITI.bridges.javabridge;

import MITI.MIRException;
import MITI.sdk.MIRStoreModel;

/**
 * A bridge that imports a model.
 */
public interface ModelImport
{
    MIRStoreModel run(BridgeOptions options) throws MIRException;
}
