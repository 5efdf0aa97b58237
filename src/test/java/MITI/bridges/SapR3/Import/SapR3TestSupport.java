/*
 * Runs a bridge job the way the host would: name=value option strings are set on fresh
 * BridgeOptions, a new MIRSapR3Import runs the job, and everything it writes to System.err during
 * the call is captured as its log. Result holds the returned value and the log, and prints the
 * value as a tree when it is a model. Helpers copy the sample system directory and rewrite single
 * structure files in it. object reads back what the last job registered.
 */
package MITI.bridges.SapR3.Import;

import MITI.bridges.SapR3.Objects.R3ObjectManager;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.BridgeRunner;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Starts the bridge's jobs as the host does, on the sample system or a copy of it, and captures the log.
 */
public class SapR3TestSupport
{
    /**
     * Resolved against the working directory the tests run in.
     */
    public static final File SAMPLE = new File("stubs/sap-server");
    public static final String DIR = "Offline metadata directory=";

    /** A job of the bridge. */
    public interface Job
    {
        Object call(MIRSapR3Import bridge, BridgeOptions options) throws Exception;
    }

    /** What a job returned and logged. */
    public static class Result
    {
        public Object value;
        public String log;

        public String tree()
        {
            return BridgeRunner.print((MIRModel) value);
        }
    }

    public static Result job(Job job, String... options) throws Exception
    {
        BridgeOptions bridgeOptions = new BridgeOptions();
        // Client 800 is set first, so a Client option given later replaces it.
        bridgeOptions.setValue("Client", "800");
        for (String option : options)
        {
            // Splits at the first '=' only, so values may contain '=': 'Miscellaneous=-backup dir'
            // gives name Miscellaneous and value '-backup dir'. An option without '=' throws
            // StringIndexOutOfBoundsException.
            bridgeOptions.setValue(option.substring(0, option.indexOf('=')), option.substring(option.indexOf('=') + 1));
        }
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true, "UTF-8"));
        Result result = new Result();
        try
        {
            result.value = job.call(new MIRSapR3Import(), bridgeOptions);
        }
        finally
        {
            // Restored in finally, so a failing job neither leaves stderr redirected nor loses its
            // log; the exception still reaches the caller, which assertFails relies on.
            System.setErr(err);
            result.log = log.toString("UTF-8");
        }
        return result;
    }

    public static Result run(String... options) throws Exception
    {
        return job((bridge, o) -> bridge.run(o), options);
    }

    public static Result test(String... options) throws Exception
    {
        return job((bridge, o) -> bridge.test(o), options);
    }

    public static Result browse(String... options) throws Exception
    {
        return job((bridge, o) -> bridge.browse("", o), options);
    }

    /** Copies the sample system into dir. */
    public static File copySample(File dir) throws IOException
    {
        for (File file : SAMPLE.listFiles())
        {
            // Copies only the directory's direct entries and overwrites files that already exist.
            Files.copy(file.toPath(), new File(dir, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return dir;
    }

    /** Replaces a structure file's records; fields are separated by '|' here. */
    public static void write(File dir, String table, String... records) throws IOException
    {
        StringBuilder text = new StringBuilder();
        for (String record : records)
        {
            // Each record ends with a line break; with no records the file is left empty.
            text.append(record.replace('|', '\t')).append('\n');
        }
        Files.write(new File(dir, table + ".txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The object the last job imported under TYPE_ID. */
    @SuppressWarnings("unchecked")
    public static <T extends MIRObject> T object(String id)
    {
        // null when nothing is registered under the id; the cast is unchecked, so a wrong T fails
        // at the caller's assignment.
        return (T) R3ObjectManager.getInstance().getObject(new R3ObjectManager.R3ObjectId(id));
    }
}
