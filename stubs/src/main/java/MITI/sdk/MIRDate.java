// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

import java.time.LocalDateTime;

/**
 * A date and time of the model.
 */
public class MIRDate
{
    private final LocalDateTime time = LocalDateTime.now();

    public static MIRDate getCurrentDate()
    {
        return new MIRDate();
    }

    @Override
    public String toString()
    {
        return time.toString();
    }
}