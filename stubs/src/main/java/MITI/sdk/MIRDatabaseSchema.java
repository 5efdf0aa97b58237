// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

/**
 * A data package (schema) of a store model.
 */
public class MIRDatabaseSchema extends MIRNamespace
{
}