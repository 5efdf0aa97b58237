// Stand-in for SAP Java Connector (JCo 3): the application's source of destination properties.
package com.sap.conn.jco.ext;

import java.util.Properties;

/**
 * Gives the properties of a destination by name.
 */
public interface DestinationDataProvider
{
    Properties getDestinationProperties(String destinationName);

    boolean supportsEvents();

    void setDestinationDataEventListener(DestinationDataEventListener listener);
}
