// Stand-in for the host program's MiscParams (parser of the Miscellaneous option).
package MITI.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keys (tokens starting with '-') and their values, parsed from one option string.
 */
public class MiscParams
{
    private final Map<String, String> values = new HashMap<String, String>();

    public static MiscParams parse(String text)
    {
        MiscParams params = new MiscParams();
        List<String> tokens = new ArrayList<String>();
        Matcher matcher = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(text == null ? "" : text);
        while (matcher.find())
        {
            tokens.add(matcher.group(1) != null ? matcher.group(1) : matcher.group(2));
        }
        for (int i = 0; i < tokens.size(); i++)
        {
            if (tokens.get(i).startsWith("-"))
            {
                boolean hasValue = i + 1 < tokens.size() && !tokens.get(i + 1).startsWith("-");
                params.values.put(tokens.get(i), hasValue ? tokens.get(++i) : "");
            }
        }
        return params;
    }

    public String getValue(String key)
    {
        return values.get(key);
    }

    public boolean contains(String key)
    {
        return values.containsKey(key);
    }
}
