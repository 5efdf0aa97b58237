// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

/**
 * One fixed value of a type: its name is the value.
 */
public class MIRTypeValue extends MIRObject
{
}
