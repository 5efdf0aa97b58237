// Stand-in for the host program's JavaBridge base class.
package MITI.bridges.javabridge;

import MITI.sdk.MIRDate;
import MITI.sdk.MIRMetadataOrigin;

/**
 * Base of the Java bridges.
 */
public abstract class JavaBridge
{
    protected MIRMetadataOrigin generateMetadataOrigin()
    {
        MIRMetadataOrigin origin = new MIRMetadataOrigin();
        origin.setName(getClass().getName());
        origin.setImportDate(MIRDate.getCurrentDate());
        return origin;
    }
}
