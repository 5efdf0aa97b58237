// Stand-in for the host program's MIRException (MIMB bridge SDK).
package MITI;

/**
 * The error a bridge job ends with.
 */
public class MIRException extends Exception
{
    public MIRException(String message)
    {
        super(message);
    }

    public MIRException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
