// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

/**
 * Where a model's metadata comes from: the bridge, the tool and its version, the source.
 */
public class MIRMetadataOrigin extends MIRObject
{
    private String profileId;
    private String encoding;
    private String source;
    private String toolName;
    private String toolVersion;
    private MIRDate importDate;

    public void setProfileId(String profileId)
    {
        this.profileId = profileId;
    }

    public void setEncoding(String encoding)
    {
        this.encoding = encoding;
    }

    public String getSource()
    {
        return source;
    }

    public void setSource(String source)
    {
        this.source = source;
    }

    public String getToolName()
    {
        return toolName;
    }

    public void setToolName(String toolName)
    {
        this.toolName = toolName;
    }

    public String getToolVersion()
    {
        return toolVersion;
    }

    public void setToolVersion(String toolVersion)
    {
        this.toolVersion = toolVersion;
    }

    public void setImportDate(MIRDate importDate)
    {
        this.importDate = importDate;
    }
}