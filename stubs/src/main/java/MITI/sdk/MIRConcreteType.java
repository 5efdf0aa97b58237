// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

/**
 * A type with its data type, length, scale and native type; knows the features and types that use it.
 */
public abstract class MIRConcreteType extends MIRType
{
    private String dataType = "";
    private int length;
    private int scale;
    private String nativeDataType = "";

    public String getDataType()
    {
        return dataType;
    }

    public void setDataType(String dataType)
    {
        this.dataType = dataType;
    }

    public int getLength()
    {
        return length;
    }

    public void setLength(int length)
    {
        this.length = length;
    }

    public int getScale()
    {
        return scale;
    }

    public void setScale(int scale)
    {
        this.scale = scale;
    }

    public String getNativeDataType()
    {
        return nativeDataType;
    }

    public void setNativeDataType(String nativeDataType)
    {
        this.nativeDataType = nativeDataType;
    }

    public int getFeatureCount()
    {
        return all("Feature").size();
    }

    public int getDerivedTypeCount()
    {
        return all("DerivedType").size();
    }
}
