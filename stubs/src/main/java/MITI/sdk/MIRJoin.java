// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

import java.util.SortedSet;

/**
 * A join between classifiers.
 */
public class MIRJoin extends MIRNamespaceElement
{
    public SortedSet<MIRJoinRole> getJoinRoles()
    {
        return all("JoinRole");
    }
}
