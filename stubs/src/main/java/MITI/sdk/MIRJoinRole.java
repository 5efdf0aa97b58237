// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

/**
 * One side of a join.
 */
public class MIRJoinRole extends MIRObject
{
    public MIRJoin getJoin()
    {
        return one("Join");
    }

    public MIRClassifier getClassifier()
    {
        return one("Classifier");
    }
}
