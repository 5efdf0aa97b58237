// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

/**
 * One end of an association: its class, multiplicity and, on the referencing side, the foreign key.
 */
public class MIRAssociationRole extends MIRObject
{
    private String multiplicity = "";

    public MIRAssociation getAssociation()
    {
        return one("Association");
    }

    public MIRClass getAssociatedClass()
    {
        return one("Class");
    }

    public boolean setAssociatedClass(MIRClass mirClass)
    {
        return set("Class", mirClass, "AssociationRole");
    }

    public MIRForeignKey getForeignKey()
    {
        return one("ForeignKey");
    }

    public boolean setForeignKey(MIRForeignKey key)
    {
        return set("ForeignKey", key, "AssociationRole");
    }

    public String getMultiplicity()
    {
        return multiplicity;
    }

    public void setMultiplicity(String multiplicity)
    {
        this.multiplicity = multiplicity;
    }
}
