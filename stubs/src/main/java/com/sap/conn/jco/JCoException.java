// Stand-in for SAP Java Connector (JCo 3): the error of a refused connection or a failed call.
package com.sap.conn.jco;

/**
 * A JCo error.
 */
public class JCoException extends Exception
{
    public JCoException(String message)
    {
        super(message);
    }
}
