// Stand-in for SAP Java Connector (JCo 3): the fields of a parameter list, structure or table.
package com.sap.conn.jco;

import java.util.HashMap;
import java.util.Map;

/**
 * Field values by name.
 */
public class JCoRecord
{
    private final Map<String, Object> values = new HashMap<String, Object>();

    public void setValue(String name, Object value)
    {
        values.put(name, value);
    }

    public String getString(String name)
    {
        return String.valueOf(values.getOrDefault(name, ""));
    }

    public int getInt(String name)
    {
        return values.get(name) instanceof Number n ? n.intValue() : 0;
    }

    public JCoStructure getStructure(String name)
    {
        return (JCoStructure) values.get(name);
    }

    public JCoTable getTable(String name)
    {
        return (JCoTable) values.get(name);
    }
}
