// Stand-in for the host program's MessageLiteral.
package MITI.util.text;

import MITI.util.log.MIRLogger;
import MITI.util.text.TextLiteralCollection.TextLiteral;

/**
 * A message with its id and level; log() fills in the arguments and hands it to the logger.
 */
public class MessageLiteral
{
    /** How serious a message is. */
    public enum MessageLevel
    {
        STATUS, WARNING, ERROR, DEBUG
    }

    private final String id;
    private final TextLiteral text;
    private final MessageLevel level;

    public MessageLiteral(String id, TextLiteral text, MessageLevel level)
    {
        this.id = id;
        this.text = text;
        this.level = level;
    }

    public void log(Object... args)
    {
        // plain replacement: MessageFormat would swallow the quoted '{0}' of several texts
        String line = text.toString();
        for (int i = 0; i < args.length; i++)
        {
            line = line.replace("{" + i + "}", String.valueOf(args[i]));
        }
        MIRLogger.getLogger().log(level, id, line);
    }
}
