// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

/**
 * A candidate (primary) key.
 */
public class MIRCandidateKey extends MIRKey
{
}
