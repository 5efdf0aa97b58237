// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

import java.util.SortedSet;

/**
 * A class (table, function module, IDoc segment) with its keys, indexes and association roles.
 */
public class MIRClass extends MIRClassifier
{
    @Override
    public short getElementType()
    {
        return 13;
    }

    public SortedSet<MIRAssociationRole> getAssociationRoles()
    {
        return all("AssociationRole");
    }

    public SortedSet<MIRJoinRole> getAssociatedJoinRoles()
    {
        return all("JoinRole");
    }

    public boolean addCandidateKey(MIRCandidateKey key)
    {
        return key.set("Class", this, "CandidateKey");
    }

    public SortedSet<MIRCandidateKey> getCandidateKeys()
    {
        return all("CandidateKey");
    }

    public boolean addIndex(MIRIndex index)
    {
        return index.set("Class", this, "Index");
    }

    public SortedSet<MIRIndex> getIndexes()
    {
        return all("Index");
    }

    public SortedSet<MIRForeignKey> getForeignKeys()
    {
        return all("ForeignKey");
    }

    @Override
    protected String[] owned()
    {
        return new String[] {"Feature", "CandidateKey", "Index", "ForeignKey"};
    }
}
