// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

/**
 * An attribute (field) with its position and nullability.
 */
public class MIRAttribute extends MIRFeature
{
    private int position;
    private boolean optional = true;

    public int getPosition()
    {
        return position;
    }

    public void setPosition(int position)
    {
        this.position = position;
    }

    public boolean getOptional()
    {
        return optional;
    }

    public void setOptional(boolean optional)
    {
        this.optional = optional;
    }
}
