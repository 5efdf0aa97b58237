// Stand-in for the host program's BridgeEnumerationLiteral.
package MITI.util.text;

import MITI.util.text.TextLiteralCollection.TextLiteral;

/**
 * One choice of an enumerated bridge option.
 */
public class BridgeEnumerationLiteral
{
    final String value;

    public BridgeEnumerationLiteral(String value, TextLiteral name)
    {
        this.value = value;
    }
}
