// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

/**
 * The model that browse returns: a tree of design packages.
 */
public class MIRDirectoryStructureModel extends MIRModel
{
}