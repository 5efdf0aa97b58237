// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * A key or index of a class: its attributes in the order they were added.
 */
public abstract class MIRKey extends MIRObject
{
    private final List<MIRAttribute> attributes = new ArrayList<MIRAttribute>();

    public MIRClass getAssociatedClass()
    {
        return one("Class");
    }

    /** Adds the attribute; false when the key has it already. */
    public boolean addAttribute(MIRAttribute attribute)
    {
        return !attributes.contains(attribute) && attributes.add(attribute);
    }

    public List<MIRAttribute> getAttributes()
    {
        return attributes;
    }
}
