// Stand-in for SAP Java Connector (JCo 3): a destination, i.e. a connection to the SAP server.
package com.sap.conn.jco;

/**
 * A connection to the stand-in SAP server.
 */
public class JCoDestination
{
    /**
     * Never contacts a server, unlike JCo.
     */
    public JCoRepository getRepository() throws JCoException
    {
        return new JCoRepository();
    }
}
