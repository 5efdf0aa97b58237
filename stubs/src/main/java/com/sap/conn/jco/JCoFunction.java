// Stand-in for SAP Java Connector (JCo 3): a function module call, run on the server's files.
package com.sap.conn.jco;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * A function with its parameters; execute() answers from the server directory.
 */
public class JCoFunction
{
    private final String name;
    private final Path dir;
    private final JCoParameterList imports = new JCoParameterList();
    private final JCoParameterList exports = new JCoParameterList();
    private final JCoParameterList tables = new JCoParameterList();

    JCoFunction(String name, Path dir)
    {
        this.name = name;
        this.dir = dir;
    }

    public JCoParameterList getImportParameterList()
    {
        return imports;
    }

    public JCoParameterList getExportParameterList()
    {
        return exports;
    }

    public JCoParameterList getTableParameterList()
    {
        return tables;
    }

    /**
     * Unlike JCo, which runs the function module on the SAP system the destination names, this
     * stub ignores the destination and answers from text files in its directory. STFC_CONNECTION
     * does nothing here.
     */
    public void execute(JCoDestination destination) throws JCoException
    {
        if (name.equals("RFC_SYSTEM_INFO"))
        {
            String[] info = fields(dir, "RFC_SYSTEM_INFO.txt");
            JCoStructure export = new JCoStructure();
            export.setValue("RFCHOST", info[0]);
            export.setValue("RFCSAPRL", info[1]);
            export.setValue("RFCDEST", info[2]);
            exports.setValue("RFCSI_EXPORT", export);
        }
        else if (!name.equals("STFC_CONNECTION"))
        {
            // the download function: rows ROW_SKIP.. of TABLE_NAME, ROW_COUNT of them (0: all)
            exports.setValue("VERSION", fields(dir, "VERSION.txt")[0]);
            String table = imports.getString("TABLE_NAME");
            List<String> lines = table.isEmpty() ? List.of() : lines(dir.resolve(table + ".txt"));
            int skip = Math.min(imports.getInt("ROW_SKIP"), lines.size());
            int count = imports.getInt("ROW_COUNT");
            tables.setValue("DATA", new JCoTable(lines.subList(skip, count == 0 ? lines.size() : Math.min(lines.size(), skip + count))));
        }
    }

    static String[] fields(Path dir, String file) throws JCoException
    {
        return lines(dir.resolve(file)).get(0).split("\t", -1);
    }

    private static List<String> lines(Path file) throws JCoException
    {
        try
        {
            return Files.readAllLines(file);
        }
        catch (IOException e)
        {
            throw new JCoException(e.toString());
        }
    }
}
