/*
 * Drives the offline test and run jobs on the sample directory or a changed copy of it. test must
 * return TRUE on the sample with no ERROR or WARNING lines, and FALSE with a specific error when
 * the directory or a metadata file is missing; a different function version only warns. A -backup
 * directory written by run must pass test and hold the same text as the source. The model line
 * must carry the system, client and release read from the files.
 */
package MITI.bridges.SapR3.Import;

import static MITI.bridges.SapR3.Import.SapR3TestSupport.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The offline {@code test} job, the {@code -backup} dump and the system information that {@code run} reads.
 */
public class OfflineTestJobTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void testPassesOnSample() throws Exception
    {
        Result result = test(DIR + SAMPLE);
        assertEquals(Boolean.TRUE, result.value);
        // The log is the assert message, so a failure shows everything logged.
        assertFalse(result.log, result.log.contains("ERROR") || result.log.contains("WARNING"));
    }

    @Test
    public void testFailsWithMessageOnMissingDirectoryOrFile() throws Exception
    {
        File none = new File(tmp.getRoot(), "none");
        Result result = test(DIR + none);
        assertEquals(Boolean.FALSE, result.value);
        assertTrue(result.log, result.log.contains("ERROR BLIB_E0001 Missing required file or directory: " + none + "\n"));
        File copy = copySample(tmp.newFolder());
        File idocs = new File(copy, "IDOCSYN.txt");
        // Deleting one metadata file makes the result FALSE, with E0018 naming that file.
        Files.delete(idocs.toPath());
        result = test(DIR + copy);
        assertEquals(Boolean.FALSE, result.value);
        assertTrue(result.log, result.log.contains("ERROR MBI_SAPR3_E0018 " + idocs + " (Metadata file is not available"));
    }

    @Test
    public void otherFunctionVersionWarns() throws Exception
    {
        File copy = copySample(tmp.newFolder());
        // Version 6 under the expected function name: test still returns TRUE but warns that
        // version 7 is expected.
        write(copy, "VERSION", "6|Z_MITI_DOWNLOAD");
        Result result = test(DIR + copy);
        assertEquals(Boolean.TRUE, result.value);
        assertTrue(result.log, result.log.contains("WARNING MBI_SAPR3_W0030 Offline metadata was produced by SAP server"
                + " function module 'Z_MITI_DOWNLOAD' version '6' but the bridge expects version '7'."));
    }

    @Test
    public void backupIsAnOfflineDirectoryOfWhatWasRead() throws Exception
    {
        File noGroups = copySample(tmp.newFolder());
        // Leaves TLIBG empty, so the backup is also checked for a system with no group records.
        write(noGroups, "TLIBG");
        for (File source : new File[] {SAMPLE, noGroups})
        {
            File backup = tmp.newFolder();
            run(DIR + source, "Miscellaneous=-backup " + backup);
            assertEquals(Boolean.TRUE, test(DIR + backup).value);
            // Only the files the backup wrote are compared, each with the source file of the same
            // name.
            for (String name : backup.list())
            {
                assertEquals(name, Files.readString(new File(source, name).toPath()), Files.readString(new File(backup, name).toPath()));
            }
        }
    }

    @Test
    public void runReadsSystemInfoAndSoftwareComponents() throws Exception
    {
        assertTrue(run(DIR + SAMPLE).tree().startsWith("Model DEV_800 (S4HANA 107, source sapdev01)\n"));
        File copy = copySample(tmp.newFolder());
        write(copy, "CVERS", "SAP_BASIS|750", "SAP_ABA|75G");
        // Client=100 replaces the default 800 in the model name, and the rewritten CVERS changes
        // the release shown.
        assertTrue(run(DIR + copy, "Client=100").tree().startsWith("Model DEV_100 (ECC 750, source sapdev01)\n"));
    }
}
