// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

import java.util.SortedSet;

/**
 * A type derived from another (a domain's or data element's type), with its fixed values.
 */
public class MIRDerivedType extends MIRConcreteType
{
    @Override
    public short getElementType()
    {
        return 5;
    }

    public MIRConcreteType getDerivedFromConcreteType()
    {
        return one("DerivedFromConcreteType");
    }

    public boolean setDerivedFromConcreteType(MIRConcreteType type)
    {
        return set("DerivedFromConcreteType", type, "DerivedType");
    }

    public boolean addTypeValue(MIRTypeValue value)
    {
        return add("TypeValue", value, "Type");
    }

    public SortedSet<MIRTypeValue> getTypeValues()
    {
        return all("TypeValue");
    }

    @Override
    protected String[] owned()
    {
        return new String[] {"TypeValue"};
    }
}
