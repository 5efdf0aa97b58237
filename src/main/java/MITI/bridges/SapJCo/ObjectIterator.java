/*
 * Streams one table's rows as TAB-split string arrays, either line by line from its text file in
 * the metadata directory or page by page from a function module call, and can copy each raw line
 * into a file of the same name in the dump directory. open must come first: it picks the source,
 * opens the dump writer and reads one record ahead, so current holds what next will return.
 * advance is the only place that reads, fetches further pages, dumps and splits. Both next and
 * close go through it, and close drains the unread rows into the dump.
 */
package MITI.bridges.SapJCo;

import MITI.MIRException;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoTable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;

/**
 * Reads the records (String[] of a line's TAB-separated fields) of one SAP table: offline (no destination)
 * from its file, online from the download function module; with a dump path, copies them to a file there.
 */
public class ObjectIterator implements Iterator<Object>
{
    private final String tableName;
    private final Path file;
    private final JCoDestination destination;
    private final String functionName;
    private final int maxRowCount;
    private final String dumpPath;
    private BufferedReader reader;
    private Writer dump;
    private JCoTable page;
    private int pageSize;
    private int skip;
    private int row;
    private String[] current;

    public ObjectIterator(String tableName, String metadataPath, JCoDestination destination, String functionName,
                          int maxRowCount, String dumpPath)
    {
        this.tableName = tableName;
        // The path is built even online, but it is read only when destination is null, and check
        // tests it; metadataPath "/meta" and table T give /meta/T.txt.
        this.file = Paths.get(metadataPath, tableName + ".txt");
        this.destination = destination;
        this.functionName = functionName;
        this.maxRowCount = maxRowCount;
        this.dumpPath = dumpPath;
    }

    /** Calls a function module with imports given as name, value pairs. */
    public static JCoFunction execute(JCoDestination destination, String name, Object... imports) throws MIRException
    {
        try
        {
            JCoFunction function = destination.getRepository().getFunction(name);
            if (function == null)
            {
                throw new MIRException("Function module " + name + " not found.");
            }
            // Imports come in pairs, a String name at each even index and its value after it, so
            // their count must be even.
            for (int i = 0; i < imports.length; i += 2)
            {
                function.getImportParameterList().setValue((String) imports[i], imports[i + 1]);
            }
            function.execute(destination);
            return function;
        }
        catch (JCoException e)
        {
            throw new MIRException(e.getMessage(), e);
        }
    }

    /** A UTF-8 writer of a file in the dump directory, created when needed. */
    public static Writer dumpWriter(String dumpPath, String fileName) throws IOException
    {
        Files.createDirectories(Paths.get(dumpPath));
        return Files.newBufferedWriter(Paths.get(dumpPath, fileName));
    }

    /** Online: all rows at once when whole, else pages of maxRowCount rows. */
    public void open(boolean whole) throws MIRException
    {
        // A pageSize of 0 is sent as ROW_COUNT, and it turns off refetching in advance, whose test
        // needs pageSize > 0.
        pageSize = whole ? 0 : maxRowCount;
        // Resetting skip lets a reopened iterator start again from the first row.
        skip = 0;
        try
        {
            if (destination == null)
            {
                reader = Files.newBufferedReader(file);
            }
            else
            {
                fetch();
            }
            if (!dumpPath.isEmpty())
            {
                dump = dumpWriter(dumpPath, tableName + ".txt");
            }
        }
        catch (IOException e)
        {
            throw failure(e);
        }
        // The read-ahead lets hasNext answer right after open; an empty table leaves current null
        // at once.
        advance();
    }

    public boolean check()
    {
        return Files.isRegularFile(file);
    }

    public String[] current()
    {
        return current;
    }

    @Override
    public boolean hasNext()
    {
        return current() != null;
    }

    @Override
    public Object next()
    {
        String[] record = current;
        try
        {
            advance();
        }
        catch (MIRException e)
        {
            // Iterator.next cannot throw a checked exception, so the MIRException is rethrown
            // unchecked with its cause.
            throw new IllegalStateException(e.getMessage(), e);
        }
        return record;
    }

    /** Dumps the records not read yet first, so that the dump is whole. */
    public void close() throws MIRException
    {
        // Null resources are skipped by try-with-resources, so iterators without a reader or
        // without a dump close too; both are closed even if draining fails.
        try (BufferedReader openReader = reader; Writer openDump = dump)
        {
            // Draining happens only while dumping; without a dump, unread rows are dropped.
            while (dump != null && current != null)
            {
                advance();
            }
        }
        catch (IOException e)
        {
            throw failure(e);
        }
        finally
        {
            // Cleared references make a second close a no-op, so cleanup can close iterators
            // already closed.
            reader = null;
            dump = null;
            page = null;
        }
    }

    private void fetch() throws MIRException
    {
        page = execute(destination, functionName, "TABLE_NAME", tableName, "ROW_SKIP", skip, "ROW_COUNT", pageSize)
                .getTableParameterList().getTable("DATA");
        row = 0;
    }

    private void advance() throws MIRException
    {
        String line = null;
        try
        {
            if (destination == null)
            {
                line = reader.readLine();
            }
            else
            {
                // Example with pageSize 1000 and 2500 rows: fetches with skip 0, 1000 and 2000;
                // the third page has 500 rows, so row never reaches pageSize again, and row ==
                // getNumRows ends it. With exactly 2000 rows, one more fetch returns an empty
                // page.
                if (pageSize > 0 && row == pageSize) // a full page: more rows may follow
                {
                    skip += row;
                    fetch();
                }
                if (row < page.getNumRows())
                {
                    page.setRow(row++);
                    line = page.getString("LINE");
                }
            }
            if (dump != null && line != null)
            {
                // The raw line is written with "\n", the format readLine reads back, so a dump
                // directory can serve as metadata.
                dump.write(line + "\n");
            }
        }
        catch (IOException e)
        {
            throw failure(e);
        }
        // Limit -1 keeps trailing empty fields, so "A\tB\t" gives three fields rather than two,
        // and field positions stay fixed.
        current = line == null ? null : line.split("\t", -1);
    }

    private MIRException failure(IOException e)
    {
        return new MIRException(tableName + ": " + e, e);
    }
}
