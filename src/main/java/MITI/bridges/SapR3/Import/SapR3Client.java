/*
 * Reaches the SAP system through one JCo destination per instance, or reads the same data from
 * files when a metadata path is set. connectToSapR3 must come before any online call: it merges a
 * properties file with the constructor values, registers once per JVM a provider that serves
 * properties by destination name from a static map, and pings the system. getSystemInfo and
 * checkMITIFunctionModuleVersion read one-line records through line, which also dumps them.
 * getIterator hands out table iterators bound to the destination it holds at that moment and keeps
 * them, so that cleanup can close them all and remove this destination's properties.
 */
package MITI.bridges.SapR3.Import;

import static MITI.bridges.SapR3.Objects.R3ObjectContainerBase.tryGetValue;

import MITI.MIRException;
import MITI.bridges.SapJCo.ObjectIterator;
import MITI.bridges.SapR3.Objects.R3RepositoryStructure;
import MITI.bridges.SapR3.Objects.R3SystemInfo;
import MITI.messages.MIRSapR3.MBI_SAPR3;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoDestinationManager;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoStructure;
import com.sap.conn.jco.ext.DestinationDataEventListener;
import com.sap.conn.jco.ext.DestinationDataProvider;
import com.sap.conn.jco.ext.Environment;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The bridge's access to the SAP system: online through JCo, offline from a metadata directory.
 * With a dump path, what it reads is also written there as an offline metadata directory.
 */
public class SapR3Client
{
    /**
     * Index i pairs KEYS[i] with values[i] as built in the constructor, router last in both; each
     * becomes jco.client.<key>.
     */
    private static final String[] KEYS = {"ashost", "sysnr", "client", "user", "passwd", "lang", "saprouter"};
    // JCo takes one provider per JVM: it serves the destination of every client under its own name
    private static final Map<String, Properties> DESTINATIONS = new ConcurrentHashMap<String, Properties>();
    /**
     * compareAndSet lets only the first connecting client register the provider, even when clients
     * connect concurrently.
     */
    private static final AtomicBoolean REGISTERED = new AtomicBoolean();

    private final String[] values;
    private final String functionName;
    private final String dumpPath;
    private final String metadataPath;
    private final String functionModuleVersion;
    private final int maxRowCount;
    private final String connectionFilePath;
    /**
     * The identity hash gives each live client its own key into DESTINATIONS.
     */
    private final String destinationName = "MITI_SAPR3_" + System.identityHashCode(this);
    /**
     * Iterators stay here until cleanup, closed or not; closing one again does nothing.
     */
    private final List<ObjectIterator> iterators = new ArrayList<ObjectIterator>();
    private JCoDestination destination;

    public SapR3Client(String server, String router, String systemNumber, String client, String user, String password,
                       String language, String functionName, String dumpPath, String metadataPath,
                       String functionModuleVersion, int maxRowCount, String connectionFilePath)
    {
        values = new String[] {server, systemNumber, client, user, password, language, router};
        this.functionName = functionName;
        this.dumpPath = dumpPath;
        // A null path becomes "", so isOfflineMode can call isEmpty.
        this.metadataPath = metadataPath == null ? "" : metadataPath;
        this.functionModuleVersion = functionModuleVersion;
        this.maxRowCount = maxRowCount;
        this.connectionFilePath = connectionFilePath;
    }

    public boolean isOfflineMode()
    {
        return !metadataPath.isEmpty();
    }

    public void connectToSapR3() throws MIRException
    {
        Properties properties = new Properties();
        // An empty connection file path loads no properties, leaving only the constructor values.
        try (InputStream in = connectionFilePath.isEmpty() ? InputStream.nullInputStream() : new FileInputStream(connectionFilePath))
        {
            properties.load(in);
        }
        catch (IOException e)
        {
            throw new MIRException("Cannot read the JCo connection file: " + e, e);
        }
        for (int i = 0; i < KEYS.length; i++)
        {
            // Values given to the constructor override the file's; null or empty ones leave the
            // file's setting.
            if (values[i] != null && !values[i].isEmpty())
            {
                properties.setProperty("jco.client." + KEYS[i], values[i]);
            }
        }
        // The properties must be in the map before getDestination, because JCo asks the provider
        // for them by this name.
        DESTINATIONS.put(destinationName, properties);
        if (REGISTERED.compareAndSet(false, true))
        {
            Environment.registerDestinationDataProvider(new DestinationDataProvider()
            {
                @Override
                public Properties getDestinationProperties(String name)
                {
                    return DESTINATIONS.get(name);
                }

                @Override
                public boolean supportsEvents()
                {
                    return false;
                }

                @Override
                public void setDestinationDataEventListener(DestinationDataEventListener listener)
                {
                }
            });
        }
        try
        {
            destination = JCoDestinationManager.getDestination(destinationName);
        }
        catch (JCoException e)
        {
            throw new MIRException(e.getMessage(), e);
        }
        // STFC_CONNECTION is called with no imports as a round trip; a logon or network failure
        // surfaces here as a MIRException.
        ObjectIterator.execute(destination, "STFC_CONNECTION");
    }

    public R3SystemInfo getSystemInfo() throws MIRException
    {
        String[] info;
        try
        {
            // Offline, export stays null, so line reads RFC_SYSTEM_INFO.txt; online, its three
            // fields are passed on and dumped.
            JCoStructure export = isOfflineMode() ? null : ObjectIterator.execute(destination, "RFC_SYSTEM_INFO")
                    .getExportParameterList().getStructure("RFCSI_EXPORT");
            info = line("RFC_SYSTEM_INFO.txt", export == null ? null
                    : new String[] {export.getString("RFCHOST"), export.getString("RFCSAPRL"), export.getString("RFCDEST")});
        }
        catch (MIRException e)
        {
            // The failure is logged with a specific message and still rethrown.
            MBI_SAPR3.ERR_SYSTEM_INFO.log();
            throw e;
        }
        return new R3SystemInfo(tryGetValue(info, 0), tryGetValue(info, 1), tryGetValue(info, 2));
    }

    public void checkMITIFunctionModuleVersion() throws MIRException
    {
        // Online, the second field is the function name, used in the warning; offline, both fields
        // come from VERSION.txt.
        String[] version = line("VERSION.txt", isOfflineMode() ? null : new String[] {
            ObjectIterator.execute(destination, functionName).getExportParameterList().getString("VERSION"), functionName});
        // A version mismatch only logs a warning; the import goes on.
        if (!tryGetValue(version, 0).equals(functionModuleVersion))
        {
            (isOfflineMode() ? MBI_SAPR3.WRN_DIFFERENT_FUNCTION_VERSION_OFFLINE : MBI_SAPR3.WRN_DIFFERENT_FUNCTION_VERSION)
                    .log(tryGetValue(version, 0), functionModuleVersion, tryGetValue(version, 1));
        }
    }

    public ObjectIterator getIterator(R3RepositoryStructure structure)
    {
        // The destination held now is passed on; if it is null, the iterator reads its file.
        ObjectIterator iterator = new ObjectIterator(structure.TableName(), metadataPath, destination, functionName,
                                                     maxRowCount, dumpPath);
        iterators.add(iterator);
        return iterator;
    }

    /** Closes the iterators left open, so that their dumps are whole, and drops the destination. */
    public void cleanup() throws MIRException
    {
        MIRException failure = null;
        try
        {
            for (ObjectIterator iterator : iterators)
            {
                try
                {
                    iterator.close();
                }
                catch (MIRException e)
                {
                    // Only the first failure is kept, and the loop goes on, so every iterator is
                    // still closed.
                    if (failure == null) failure = e;
                }
            }
            if (failure != null) throw failure;
        }
        finally
        {
            iterators.clear();
            // Once removed, the provider returns null for this name.
            DESTINATIONS.remove(destinationName);
            destination = null;
        }
    }

    // A one-line file's fields: offline read from the metadata directory, online as given; dumped.
    private String[] line(String fileName, String[] online) throws MIRException
    {
        try
        {
            // Offline, only the first line is used; an empty file raises
            // IndexOutOfBoundsException, which is wrapped with the file name.
            String[] fields = online != null ? online
                    : Files.readAllLines(Paths.get(metadataPath, fileName)).get(0).split("\t", -1);
            if (!dumpPath.isEmpty())
            {
                try (Writer writer = ObjectIterator.dumpWriter(dumpPath, fileName))
                {
                    writer.write(String.join("\t", fields) + "\n");
                }
            }
            return fields;
        }
        catch (IOException | IndexOutOfBoundsException e)
        {
            throw new MIRException(fileName + ": " + e, e);
        }
    }
}
