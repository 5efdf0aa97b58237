// Stand-in for SAP Java Connector (JCo 3): a function's import, export or table parameters.
package com.sap.conn.jco;

/**
 * The parameters of one kind of a function.
 */
public class JCoParameterList extends JCoRecord
{
}
