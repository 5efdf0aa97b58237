// Stand-in for the host program's BridgeOptionLiteral.
package MITI.util.text;

import MITI.util.text.TextLiteralCollection.TextLiteral;

/**
 * A bridge option: its name, type and default value.
 */
public class BridgeOptionLiteral
{
    /** The kinds of option values. */
    public enum BridgeOptionType
    {
        STRING, NUMERIC, PASSWORD, DIRECTORY, ENUMERATED, REPOSITORY_SUBSET
    }

    private final String name;
    private final String defaultValue;

    public BridgeOptionLiteral(String name, BridgeOptionType type, TextLiteral displayName, TextLiteral description,
                               TextLiteral defaultValue)
    {
        this.name = name;
        this.defaultValue = defaultValue == null ? null : defaultValue.toString();
    }

    public BridgeOptionLiteral(String name, BridgeOptionType type, TextLiteral displayName, TextLiteral description,
                               BridgeOptionEnumerationLiteral choices, BridgeEnumerationLiteral defaultValue)
    {
        this.name = name;
        this.defaultValue = defaultValue.value;
    }

    public String getName()
    {
        return name;
    }

    public String getDefaultValue()
    {
        return defaultValue;
    }
}
