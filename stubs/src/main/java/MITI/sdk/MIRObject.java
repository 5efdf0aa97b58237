// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

/**
 * A named model object.
 */
public abstract class MIRObject extends MIR_Object
{
    private String name = "";
    private String nativeId = "";
    private String description = "";

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getNativeId()
    {
        return nativeId;
    }

    public void setNativeId(String nativeId)
    {
        this.nativeId = nativeId;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public short getElementType()
    {
        return 0;
    }

    public boolean isInstanceOf(short type)
    {
        return getElementType() == type;
    }
}