// Stand-in for the host program's TextLiteralCollection.
package MITI.util.text;

import java.util.HashMap;
import java.util.Map;

/**
 * The texts of one bridge, by key.
 */
public class TextLiteralCollection
{
    private final Map<String, TextLiteral> literals = new HashMap<String, TextLiteral>();

    public TextLiteralCollection(String prefix)
    {
    }

    public TextLiteral getLiteral(String key)
    {
        return literals.get(key);
    }

    /**
     * One text, registered in its collection.
     */
    public class TextLiteral
    {
        private final String text;

        public TextLiteral(String key, String text)
        {
            this.text = text;
            literals.put(key, this);
        }

        @Override
        public String toString()
        {
            return text;
        }
    }
}
