// Stand-in for the host program's common bridge messages (BLIB).
package MITI.messages.MIRModelBridge;

import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;
import MITI.util.text.TextLiteralCollection;

/**
 * Messages shared by all bridges.
 */
public class BLIB
{
    private static final TextLiteralCollection COLLECTION = new TextLiteralCollection("BridgeLib");

    public static final MessageLiteral ERR_MISSING_REQUIRED_FILE = new MessageLiteral("BLIB_E0001",
            COLLECTION.new TextLiteral("err_missing_required_file", "Missing required file or directory: {0}"),
            MessageLevel.ERROR);
}
