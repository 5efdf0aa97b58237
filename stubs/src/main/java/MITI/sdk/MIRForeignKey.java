// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

/**
 * A foreign key of a class pointing to a candidate key of another.
 */
public class MIRForeignKey extends MIRKey
{
    public boolean setAssociatedClass(MIRClass mirClass)
    {
        return set("Class", mirClass, "ForeignKey");
    }

    public void removeAssociatedClass()
    {
        removeAll("Class", "ForeignKey");
    }

    public MIRCandidateKey getCandidateKey()
    {
        return one("CandidateKey");
    }

    public boolean setCandidateKey(MIRCandidateKey key)
    {
        return set("CandidateKey", key, "ForeignKey");
    }
}
