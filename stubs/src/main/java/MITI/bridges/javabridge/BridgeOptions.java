// Stand-in for the host program's BridgeOptions.
package MITI.bridges.javabridge;

import MITI.util.text.BridgeOptionLiteral;

import java.util.HashMap;
import java.util.Map;

/**
 * The option values the host hands to a bridge, by option name.
 */
public class BridgeOptions
{
    private final Map<String, String> values = new HashMap<String, String>();

    public void setValue(String name, String value)
    {
        values.put(name, value);
    }

    /** The value given, else the option's default; the required flag is not enforced here. */
    public String getValue(BridgeOptionLiteral option, boolean required)
    {
        String value = values.get(option.getName());
        return value != null ? value : option.getDefaultValue();
    }
}
