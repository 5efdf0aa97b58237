/*
 * Runs the import job on the sample system and checks the printed tree with its indentation
 * removed. Function groups with their modules and parameters, programs, classes, transactions, and
 * IDoc types with segments must appear with their ids, descriptions and the tables they import.
 * Placement is checked through the registry of the last job. The skip options must keep the
 * skipped objects out of both the registry and the tree.
 */
package MITI.bridges.SapR3.Import;

import static MITI.bridges.SapR3.Import.SapR3TestSupport.*;
import static org.junit.Assert.*;

import MITI.sdk.MIRNamespaceElement;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Function groups and modules, programs, classes, transactions, IDocs and the skip options of run.
 */
public class CodeObjectsTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static String flat(Result result)
    {
        // Removes the indentation after every line break, so expected fragments do not depend on
        // how deeply an object is nested.
        return result.tree().replaceAll("\n +", "\n");
    }

    private static void has(String tree, String... parts)
    {
        for (String part : parts)
        {
            // The fragment is also the failure message, so a failing assert shows which part is
            // missing.
            assertTrue(part, tree.contains(part));
        }
    }

    private static void in(String pkg, String... ids)
    {
        for (String id : ids)
        {
            MIRNamespaceElement element = object(id);
            // assertSame compares identity, so each element's namespace must be the very object
            // registered under pkg.
            assertSame(id, object(pkg), element.getNamespace());
        }
    }

    @Test
    public void runImportsCodeObjects() throws Exception
    {
        String tree = flat(run(DIR + SAMPLE));
        has(tree, "[FUGR_ZSD_ORDERS] \"Sales order functions\nFunction modules that create and read\nsales orders.\"\n"
                + "imports ZORDER, ZORDER_ITEM\nClass Z_ORDER_CREATE [FUNC_Z_ORDER_CREATE]\n"
                + "Attribute IV_CUSTNO : ZE_CUSTNO CHAR(10) \"Importing\"\n",
                "Class Z_ORDER_READ [FUNC_Z_ORDER_READ]\n"
                + "Attribute IV_ORDNO : ZE_ORDNO CHAR(10) based on ZD_ORDNO \"Importing\"\n"
                + "Attribute EV_STATUS : ZE_STATUS CHAR(1) based on ZD_STATUS \"Exporting\"\n"
                + "Attribute CS_ORDER : ? \"Changing\"\nAttribute ET_ITEMS : ? \"Tables\"\n",
                "[PROG_ZR_ORDER_REPORT] \"Sales order report\"\nimports ZCUSTOMER, ZORDER, ZV_ORDERS\n",
                "[CLAS_ZCL_ORDER] \"Sales order\"\nimports ZORDER\n",
                "[TRAN_ZORD] \"Display sales orders\"\nimports ZCUSTOMER, ZORDER, ZV_ORDERS\n",
                "[TRAN_ZORDV] \"Maintain sales orders view\"\nimports ZV_ORDERS\n",
                "DesignPackage IDoctypes\nDesignPackage ZORDERS01 [IDOC_ZORDERS01] \"Sales order\"\n"
                + "imports Z1ORDHDR, Z1ORDITM\n",
                "DatabaseSchema IDoctypes\nClass Z1ORDHDR [SEGM_Z1ORDHDR]\n"
                + "Attribute ORDNO : ZE_ORDNO CHAR(10) based on ZD_ORDNO \"Sales order number\"\n",
                "Attribute NETWR : CHAR(18) \"Order amount\"\n",
                "Class Z1ORDITM [SEGM_Z1ORDITM]\nAttribute ITEMNO : NUMC(6) \"Item number\"\n");
        in("DEVC_ZSALES", "FUGR_ZSD_ORDERS", "CLAS_ZCL_ORDER");
        in("FUGR_ZSD_ORDERS", "FUNC_Z_ORDER_CREATE", "FUNC_Z_ORDER_READ");
        // Programs and transactions sit in the UI package, while the class stays directly in
        // ZSALES.
        in("DEVC_ZSALES_UI", "PROG_ZR_ORDER_REPORT", "TRAN_ZORD", "TRAN_ZORDV");
    }

    @Test
    public void skipOptionsLeaveObjectsOut() throws Exception
    {
        File dir = copySample(tmp.getRoot());
        // Points transaction ZORDV's SM30 parameter at ZCUSTOMER, so its imports below list
        // ZCUSTOMER.
        write(dir, "TSTCP", "ZORDV|/*SM30 VIEWNAME=ZCUSTOMER;UPDATE=X;");
        // All three skip flags go into one Miscellaneous value, separated by spaces.
        String tree = flat(run(DIR + dir, "Miscellaneous=-idocs.skip -programs.skip -functiongroups.skip"));
        for (String id : new String[] {"FUGR_ZSD_ORDERS", "FUNC_Z_ORDER_READ", "PROG_ZR_ORDER_REPORT",
                "IDOC_ZORDERS01", "SEGM_Z1ORDHDR"})
        {
            assertNull(id, object(id));
        }
        // With IDocs skipped, neither the IDoctypes package nor the IDoctypes schema is printed.
        assertFalse(tree.contains("IDoctypes"));
        has(tree, "[CLAS_ZCL_ORDER] \"Sales order\"\nimports ZORDER\n", "[TRAN_ZORD] ",
                "[TRAN_ZORDV] \"Maintain sales orders view\"\nimports ZCUSTOMER\n");
    }
}
