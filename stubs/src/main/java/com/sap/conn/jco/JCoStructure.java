// Stand-in for SAP Java Connector (JCo 3): a structure parameter.
package com.sap.conn.jco;

/**
 * A structure's fields.
 */
public class JCoStructure extends JCoRecord
{
}
