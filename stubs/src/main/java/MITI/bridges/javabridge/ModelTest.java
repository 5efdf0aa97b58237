// Stand-in for the host program's ModelTest interface.
package MITI.bridges.javabridge;

import MITI.MIRException;

/**
 * A bridge that can check its source.
 */
public interface ModelTest
{
    boolean test(BridgeOptions options) throws MIRException;
}
