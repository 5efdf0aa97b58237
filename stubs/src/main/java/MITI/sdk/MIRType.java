// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

/**
 * A data type of the model.
 */
public abstract class MIRType extends MIRNamespaceElement
{
}
