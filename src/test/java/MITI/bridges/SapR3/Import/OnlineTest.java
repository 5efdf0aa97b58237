package MITI.bridges.SapR3.Import;

import static MITI.bridges.SapR3.Import.SapR3TestSupport.*;
import static org.junit.Assert.*;

import MITI.MIRException;
import MITI.bridges.SapJCo.ObjectIterator;
import MITI.bridges.SapR3.Objects.R3RepositoryStructure;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Online mode: the jobs through the JCo stand-in serving a directory, paging, backup and refusals.
 */
public class OnlineTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void stopServer()
    {
        // Clears the server directory after each test, so no later test connects through one left
        // behind.
        System.clearProperty("jco.standin.dir");
    }

    private static String[] online(File server, String... more)
    {
        // Set when the options are built, before any job runs;
        // pagesGiveEveryRecordInOrderAndAWholeDump calls this only for that effect.
        System.setProperty("jco.standin.dir", server.getPath());
        List<String> options = new ArrayList<String>(Arrays.asList("Application server=localhost", "System number=00",
                "Client=800", "User name=DEVELOPER", "Password=secret"));
        options.addAll(Arrays.asList(more));
        return options.toArray(new String[0]);
    }

    private static List<String> lines(File dir, String file) throws Exception
    {
        return Files.readAllLines(new File(dir, file).toPath());
    }

    @Test
    public void runWithBackupGivesTheOfflineModel() throws Exception
    {
        File backup = new File(tmp.getRoot(), "backup");
        String tree = run(online(SAMPLE, "Miscellaneous=-backup " + backup)).tree();
        // Online and offline runs of the same directory must print the same tree, and so must an
        // offline run of the backup.
        assertEquals(run(DIR + SAMPLE).tree(), tree);
        assertEquals(tree, run(DIR + backup).tree());
        for (String file : SAMPLE.list())
        {
            // Iterates over the sample's files, so the backup must hold every one of them, equal
            // line by line.
            assertEquals(file, lines(SAMPLE, file), lines(backup, file));
        }
    }

    @Test
    public void testPassesAndWarnsOfAnotherFunctionVersion() throws Exception
    {
        Result result = test(online(SAMPLE));
        assertEquals(Boolean.TRUE, result.value);
        assertFalse(result.log, result.log.contains("W0031"));
        File server = copySample(tmp.newFolder());
        write(server, "VERSION", "6|Z_OTHER");
        result = test(online(server, "Miscellaneous=-function Z_OTHER"));
        assertEquals(Boolean.TRUE, result.value);
        assertTrue(result.log, result.log.contains("WARNING MBI_SAPR3_W0031 The metadata was produced by SAP server"
                + " function module 'Z_OTHER' version '6' but the bridge expects version '7'."));
    }

    @Test
    public void pagesGiveEveryRecordInOrderAndAWholeDump() throws Exception
    {
        online(SAMPLE);
        List<String> expected = lines(SAMPLE, "DD03L.txt");
        // Each value is passed as the client's record limit, and both must give the same full list
        // of records.
        for (int max : new int[] {3, 4})
        {
            File dump = tmp.newFolder();
            SapR3Client client = new SapR3Client("localhost", "", "00", "800", "DEVELOPER", "secret", "EN",
                    "Z_MITI_DOWNLOAD", dump.getPath(), "", "7", max, "");
            client.connectToSapR3();
            ObjectIterator iterator = client.getIterator(R3RepositoryStructure.TableField);
            iterator.open(false);
            List<String> records = new ArrayList<String>();
            while (iterator.hasNext())
            {
                // Fields are joined by tabs, so each record must equal its line in DD03L.txt.
                records.add(String.join("\t", (String[]) iterator.next()));
            }
            assertEquals(expected, records);
            iterator.close();
            iterator = client.getIterator(R3RepositoryStructure.TableField);
            iterator.open(false);
            // Reads only one record before cleanup, yet the dump must still hold all of DD03L.
            iterator.next();
            client.cleanup();
            assertEquals(expected, lines(dump, "DD03L.txt"));
        }
    }

    @Test
    public void refusedConnectionOrMissingFunctionFails() throws Exception
    {
        File none = new File(tmp.getRoot(), "none");
        assertFails("has no jco.client.user", online(SAMPLE, "User name="));
        assertFails("SAP server not reached: " + none, online(none));
        assertFails("Function module Z_OTHER not found.", online(SAMPLE, "Miscellaneous=-function Z_OTHER"));
    }

    private static void assertFails(String message, String... options) throws Exception
    {
        try
        {
            run(options);
            // fail throws AssertionError, which the catch below does not take, so a run that
            // succeeds fails the test.
            fail(message);
        }
        catch (MIRException e)
        {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }
}
