// Stand-in for the host program's MIRLogger.
package MITI.util.log;

import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * The one logger of a bridge run: prints "LEVEL id text" lines on standard error.
 */
public class MIRLogger
{
    private static final MIRLogger LOGGER = new MIRLogger();

    public static MIRLogger getLogger()
    {
        return LOGGER;
    }

    public void log(MessageLevel level, String id, String text)
    {
        System.err.println(level + " " + id + " " + text);
    }
}
