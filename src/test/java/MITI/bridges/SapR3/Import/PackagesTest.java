/*
 * Checks the package tree built from the application components and packages of the sample system.
 * browse nests them in a directory structure model, and Content on run keeps only the chosen
 * branches and what they hold. test rejects Content ids that name no component or package, and
 * components whose chain does not reach the hierarchy root are placed at the top. Expected lines
 * keep their indentation and are matched as whole, consecutive lines.
 */
package MITI.bridges.SapR3.Import;

import static MITI.bridges.SapR3.Import.SapR3TestSupport.*;
import static org.junit.Assert.*;

import MITI.sdk.MIRDirectoryStructureModel;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Application components, packages, browse and the Content option.
 */
public class PackagesTest
{
    private static final String S = DIR + "stubs/sap-server";
    /**
     * SAP and SALES carry their own indentation; the other lines get theirs where used, because
     * they sit at different depths in different tests.
     */
    private static final String SAP = "  DesignPackage SAP [HIER01] \"SAP application hierarchy\"";
    private static final String SD = "DesignPackage SD [BFMR_FC0001] \"Sales and Distribution\"";
    private static final String FI = "DesignPackage FI [BFMR_FC0003] \"Financial Accounting\"";
    private static final String ZFIN = "DesignPackage ZFIN [DEVC_ZFIN] \"Finance documents\"";
    private static final String ZIDOC = "DesignPackage ZIDOC [DEVC_ZIDOC] \"Sales order IDocs\"";
    private static final String[] SALES = {"      DesignPackage SD-SLS [BFMR_FC0002] \"Sales\"",
        "        DesignPackage ZSALES [DEVC_ZSALES] \"Sales orders\"",
        "          DesignPackage ZSALES_UI [DEVC_ZSALES_UI] \"Sales order user interface\""};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void assertLines(String tree, String... lines)
    {
        // Wrapping the block in line breaks makes each given line match a whole line, with all of
        // them in this order.
        String block = "\n" + String.join("\n", lines) + "\n";
        assertTrue(block + "not in\n" + tree, tree.contains(block));
    }

    @Test
    public void browseNestsComponentsAndPackages() throws Exception
    {
        Result r = browse(S);
        assertTrue(r.value instanceof MIRDirectoryStructureModel);
        String tree = r.tree();
        // Skips the model line and expects the rest exactly, ending with a line break.
        assertEquals(String.join("\n", SAP, "    " + SD, String.join("\n", SALES), "      " + ZIDOC,
            "    " + FI, "      " + ZFIN, ""), tree.substring(tree.indexOf('\n') + 1));
    }

    @Test
    public void contentKeepsSelectedBranches() throws Exception
    {
        String fin = run(S, "Content=BFMR_FC0003").tree();
        assertLines(fin, SAP, "    " + FI, "      " + ZFIN,
            "        Class ZFIN_DOC [TABL_ZFIN_DOC] \"Accounting document\"");
        // (?s) lets .* cross line breaks, so the assert fails if any of these ids appears anywhere
        // in the tree.
        assertFalse(fin, fin.matches("(?s).*\\[(BFMR_FC000[12]|DEVC_Z[SI]|TABL_ZORDER|TABL_ZCUST|VIEW|FUGR|FUNC|PROG|CLAS|TRAN).*"));

        String ui = run(S, "Content=DEVC_ZSALES_UI").tree();
        // Choosing ZSALES_UI keeps the chain of its parents down to it, and its view sits one
        // level below it.
        assertLines(ui, "    " + SD, SALES[0], SALES[1], SALES[2],
            "            SQLViewEntity ZV_OPEN_ORDERS [VIEW_ZV_OPEN_ORDERS] \"Open sales orders\"");
        assertTrue(ui, ui.contains("[PROG_ZR_ORDER_REPORT]") && ui.contains("[TRAN_ZORD]"));
        // the packages above keep only their packages
        assertFalse(ui, ui.matches("(?s).*\\[(TABL|VIEW_ZV_ORDERS|FUGR|CLAS|BFMR_FC0003|DEVC_ZIDOC).*"));

        // a job without Content keeps no earlier filter
        String all = run(S).tree();
        assertTrue(all.contains("[TABL_ZORDER]") && all.contains("[TABL_ZFIN_DOC]"));
    }

    @Test
    public void testChecksContentIds() throws Exception
    {
        assertEquals(Boolean.TRUE, test(S, "Content=DEVC_ZFIN;BFMR_FC0002").value);
        // An unknown package and the hierarchy root HIER01 are both refused as Content ids,
        // although HIER01 appears in the tree.
        for (String bad : new String[] {"DEVC_NONE", "HIER01"})
        {
            Result r = test(S, "Content=DEVC_ZFIN;" + bad);
            assertEquals(Boolean.FALSE, r.value);
            assertTrue(r.log, r.log.contains("ERROR MBI_SAPR3_E0019 Entity with id " + bad + " "));
        }
    }

    /**
     * DF14_TREE below makes FC0003 and FC0004 each other's parent; the timeout ends the test if
     * that loop is never broken.
     */
    @Test(timeout = 30000)
    public void unrootedComponentStaysAtTop() throws Exception
    {
        File dir = copySample(tmp.getRoot());
        write(dir, "DF14L", "FC0001|SD|Sales and Distribution", "FC0003|FI|Financial Accounting",
            "FC0004|FI-GL|General Ledger", "FC0005|CO|Controlling");
        write(dir, "DF14_TREE", "FC0001|HIER01", "FC0003|FC0004", "FC0004|FC0003");
        // ZIDOC names component FC0009, which the rewritten DF14L does not hold.
        write(dir, "TDEVC", "ZFIN|ZNONE|FC0003|Finance documents", "ZIDOC|ZNONE|FC0009|Sales order IDocs");
        Result r = run(DIR + dir);
        // split with limit -1 keeps trailing empty pieces, so the number of pieces minus one
        // counts the warnings exactly: three here.
        assertEquals(3, r.log.split("WARNING MBI_SAPR3_W0008 ", -1).length - 1);
        // FI, FI-GL, CO and ZIDOC end up at the top with two spaces, while SD stays under SAP and
        // ZFIN stays under FI.
        assertLines(r.tree(), SAP, "    " + SD, "  " + FI, "    " + ZFIN);
        assertLines(r.tree(), "  DesignPackage FI-GL [BFMR_FC0004] \"General Ledger\"",
            "  DesignPackage CO [BFMR_FC0005] \"Controlling\"", "  " + ZIDOC);
    }
}
