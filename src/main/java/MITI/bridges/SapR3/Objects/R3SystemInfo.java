/*
 * Holds three strings as passed to the constructor. They cannot change afterwards and are read
 * through getters.
 */
package MITI.bridges.SapR3.Objects;

/**
 * What RFC_SYSTEM_INFO tells of the SAP system: host, release and RFC destination.
 */
public class R3SystemInfo
{
    private final String host;
    private final String releaseVersion;
    private final String rfcDestination;

    /**
     * The values are stored as given; nulls are accepted.
     */
    public R3SystemInfo(String host, String releaseVersion, String rfcDestination)
    {
        this.host = host;
        this.releaseVersion = releaseVersion;
        this.rfcDestination = rfcDestination;
    }

    public String getHost()
    {
        return host;
    }

    public String getReleaseVersion()
    {
        return releaseVersion;
    }

    public String getRfcDestination()
    {
        return rfcDestination;
    }
}
