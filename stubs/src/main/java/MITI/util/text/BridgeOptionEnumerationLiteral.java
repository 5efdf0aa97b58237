// Stand-in for the host program's BridgeOptionEnumerationLiteral.
package MITI.util.text;

/**
 * All the choices of an enumerated bridge option.
 */
public class BridgeOptionEnumerationLiteral
{
    public BridgeOptionEnumerationLiteral(BridgeEnumerationLiteral[] choices)
    {
    }
}
