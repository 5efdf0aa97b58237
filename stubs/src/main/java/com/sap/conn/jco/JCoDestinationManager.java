// Stand-in for SAP Java Connector (JCo 3): destinations by name, from the registered provider.
package com.sap.conn.jco;

import com.sap.conn.jco.ext.Environment;

import java.util.Properties;

/**
 * Hands out destinations whose properties the registered DestinationDataProvider gives.
 */
public class JCoDestinationManager
{
    public static JCoDestination getDestination(String destinationName) throws JCoException
    {
        // Without a provider this stub throws, unlike JCo's jcoDestination-file fallback.
        Properties properties = Environment.provider == null ? null : Environment.provider.getDestinationProperties(destinationName);
        for (String key : new String[] {"jco.client.ashost", "jco.client.client", "jco.client.user"})
        {
            if (properties == null || properties.getProperty(key, "").isEmpty())
            {
                throw new JCoException("Destination " + destinationName + " has no " + key);
            }
        }
        return new JCoDestination();
    }
}
