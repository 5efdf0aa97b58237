// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

/**
 * A diagram of a design package.
 */
public class MIRDiagram extends MIRObject
{
    public void removeDesignPackage()
    {
        removeAll("DesignPackage", "Diagram");
    }
}