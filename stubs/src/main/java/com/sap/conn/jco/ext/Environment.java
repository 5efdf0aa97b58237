// Stand-in for SAP Java Connector (JCo 3): the JVM-wide registration of the destination data provider.
package com.sap.conn.jco.ext;

/**
 * Holds the one DestinationDataProvider of the JVM.
 */
public class Environment
{
    /** Stand-in only: the provider that JCoDestinationManager asks. */
    public static DestinationDataProvider provider;

    public static synchronized void registerDestinationDataProvider(DestinationDataProvider dataProvider)
    {
        if (provider != null)
        {
            throw new IllegalStateException("DestinationDataProvider already registered");
        }
        provider = dataProvider;
    }
}
