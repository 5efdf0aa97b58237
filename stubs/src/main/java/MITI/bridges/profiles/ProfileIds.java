// Stand-in for the host program's profile ids.
package MITI.bridges.profiles;

/**
 * Ids of the host's tool profiles.
 */
public class ProfileIds
{
    public static final String SAP_ERP_CENTRAL_COMPONENT__SAP_ERP_CENTRAL_COMPONENT = "SAP ERP Central Component/SAP ERP Central Component";
    public static final String SAP_ERP_CENTRAL_COMPONENT__SAP_ECC_BROWSE = "SAP ERP Central Component/SAP ECC Browse";
    public static final String META_INTEGRATION = "Meta Integration";
}
