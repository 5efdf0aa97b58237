// Stand-in for SAP Java Connector (JCo 3): a table parameter.
package com.sap.conn.jco;

import java.util.List;

/**
 * A table whose rows have the one field LINE.
 */
public class JCoTable extends JCoRecord
{
    private final List<String> lines;
    private int row;

    JCoTable(List<String> lines)
    {
        this.lines = lines;
    }

    public int getNumRows()
    {
        return lines.size();
    }

    public void setRow(int pos)
    {
        row = pos;
    }

    @Override
    public String getString(String name)
    {
        return lines.get(row);
    }
}
