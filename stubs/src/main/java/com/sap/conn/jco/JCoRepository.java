// Stand-in for SAP Java Connector (JCo 3): the function modules of the SAP server, here the directory in
// system property jco.standin.dir, laid out as an offline metadata directory.
package com.sap.conn.jco;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Serves STFC_CONNECTION, RFC_SYSTEM_INFO and the download function named in VERSION.txt.
 */
public class JCoRepository
{
    /** The function, or null when the server has no such function module. */
    public JCoFunction getFunction(String name) throws JCoException
    {
        String dir = System.getProperty("jco.standin.dir");
        if (dir == null || !Files.isDirectory(Paths.get(dir)))
        {
            throw new JCoException("SAP server not reached: " + dir);
        }
        Path server = Paths.get(dir);
        boolean known = name.equals("STFC_CONNECTION") || name.equals("RFC_SYSTEM_INFO")
                || name.equals(JCoFunction.fields(server, "VERSION.txt")[1]);
        return known ? new JCoFunction(name, server) : null;
    }
}
