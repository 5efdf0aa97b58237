// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

/**
 * An index, unique or not.
 */
public class MIRIndex extends MIRKey
{
    private boolean unique;

    public boolean getUnique()
    {
        return unique;
    }

    public void setUnique(boolean unique)
    {
        this.unique = unique;
    }
}
