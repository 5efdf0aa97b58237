// Stand-in for SAP Java Connector (JCo 3): what a provider tells JCo of changed destinations.
package com.sap.conn.jco.ext;

/**
 * Told of changed destinations; the stand-in sends no events.
 */
public interface DestinationDataEventListener
{
}
