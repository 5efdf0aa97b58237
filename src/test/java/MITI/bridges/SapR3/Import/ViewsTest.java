/*
 * Checks how the SapR3 import turns dictionary views into SQL view entities. It runs the job on
 * the sample data, or on a temporary copy with some row files rewritten, then matches the printed
 * model tree and the log. Every test reads the tree through has, which compares text with the
 * indentation removed, so each expected block lists whole lines in print order.
 */
package MITI.bridges.SapR3.Import;

import static MITI.bridges.SapR3.Import.SapR3TestSupport.*;
import static org.junit.Assert.*;

import MITI.sdk.MIRSQLViewEntity;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Views of the run job: fields, base tables, statements, views over views, and the warnings.
 */
public class ViewsTest
{
    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so rewritten copies never
     * touch the shared sample or other tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Expected block for ZV_ORDERS as printed: the header with native id and description, the
     * one-line statement joining ZORDER and ZCUSTOMER, one attribute per view field with its type
     * and source field, and an association from each base table. The last test reuses it because
     * ZV_ORDERS must print unchanged after TADIR_VIEW is rewritten.
     */
    private static final String[] ORDERS =
    {
        "SQLViewEntity ZV_ORDERS [VIEW_ZV_ORDERS] \"Sales orders with customer\"",
        "statement SELECT ZORDER~MANDT AS MANDT, ZORDER~ORDNO AS ORDNO, ZORDER~CUSTNO AS CUSTNO,"
            + " ZCUSTOMER~NAME1 AS NAME1, ZORDER~STATUS AS STATUS FROM ZORDER, ZCUSTOMER"
            + " WHERE ZORDER~MANDT = ZCUSTOMER~MANDT AND ZORDER~CUSTNO = ZCUSTOMER~CUSTNO",
        "Attribute MANDT : CLNT(3) <- ZORDER.MANDT",
        "Attribute ORDNO : ZE_ORDNO CHAR(10) based on ZD_ORDNO <- ZORDER.ORDNO",
        "Attribute CUSTNO : ZE_CUSTNO CHAR(10) <- ZORDER.CUSTNO",
        "Attribute NAME1 : CHAR(35) <- ZCUSTOMER.NAME1",
        "Attribute STATUS : ZE_STATUS CHAR(1) based on ZD_STATUS <- ZORDER.STATUS",
        "SQLViewAssociation : ZORDER -> ZV_ORDERS",
        "SQLViewAssociation : ZCUSTOMER -> ZV_ORDERS"
    };

    private static String has(Result result, String... lines)
    {
        // Dropping the spaces after each line break removes the indentation, so expected lines
        // match at any nesting depth; the stripped tree is returned for further checks by the
        // caller.
        String tree = result.tree().replaceAll("\n +", "\n");
        // Framing with newlines makes the lines match as whole, consecutive lines in this order; a
        // line that is only a prefix of a printed line fails.
        in(tree, "\n" + String.join("\n", lines) + "\n");
        return tree;
    }

    private static void in(String text, String part)
    {
        // The tree or log is the failure message, so a failed match shows the whole text.
        assertTrue(text, text.contains(part));
    }

    @Test
    public void run() throws Exception
    {
        // Besides ORDERS, ZV_OPEN_ORDERS must keep its define-view text, line breaks included, as
        // its statement.
        has(SapR3TestSupport.run(DIR + SAMPLE), ORDERS);
        assertEquals("define view ZV_OPEN_ORDERS as select from zorder {\nkey ordno, custno, netwr\n} where status = 'O'",
            ((MIRSQLViewEntity) object("VIEW_ZV_OPEN_ORDERS")).getViewStatement());
    }

    @Test
    public void viewOverViewWithConditionWithoutLeftSide() throws Exception
    {
        File dir = copySample(tmp.getRoot());
        // ZV_OPEN_ORDERS now takes ZV_ORDERS as its base, making a view over a view.
        write(dir, "DD26S", "ZV_OPEN_ORDERS|ZV_ORDERS|0001", "ZV_ORDERS|ZORDER|0001", "ZV_ORDERS|ZCUSTOMER|0002");
        // Field NAME of ZV_OPEN_ORDERS comes from NAME1 of ZV_ORDERS, so the expected attribute
        // gets its CHAR(35) type and its source through ZV_ORDERS.
        write(dir, "DD27S", "ZV_OPEN_ORDERS|ORDNO|0001|ZV_ORDERS|ORDNO", "ZV_OPEN_ORDERS|NAME|0002|ZV_ORDERS|NAME1",
            "ZV_ORDERS|ORDNO|0001|ZORDER|ORDNO", "ZV_ORDERS|NAME1|0002|ZCUSTOMER|NAME1", "ZV_ORDERS|STATUS|0003|ZORDER|STATUS");
        // The first condition row has empty table and field columns; the expected statement keeps
        // only the STATUS condition, and the W0011 warning must appear in the log.
        write(dir, "DD28S", "ZV_OPEN_ORDERS|0001|||=|'X'|AND", "ZV_OPEN_ORDERS|0002|ZV_ORDERS|STATUS|=|'O'|");
        // With no rows here, the expected statement is the SELECT built from the rows above, not a
        // define-view text as in run.
        write(dir, "DDDDLSRC");
        Result result = SapR3TestSupport.run(DIR + dir);
        has(result, "SQLViewEntity ZV_OPEN_ORDERS [VIEW_ZV_OPEN_ORDERS] \"Open sales orders\"",
            "statement SELECT ZV_ORDERS~ORDNO AS ORDNO, ZV_ORDERS~NAME1 AS NAME FROM ZV_ORDERS WHERE ZV_ORDERS~STATUS = 'O'",
            "Attribute ORDNO : ZE_ORDNO CHAR(10) based on ZD_ORDNO <- ZV_ORDERS.ORDNO",
            "Attribute NAME : CHAR(35) <- ZV_ORDERS.NAME1",
            "SQLViewAssociation : ZV_ORDERS -> ZV_OPEN_ORDERS");
        in(result.log, "WARNING MBI_SAPR3_W0011");
    }

    @Test
    public void viewOfUnknownPackage() throws Exception
    {
        File dir = copySample(tmp.getRoot());
        write(dir, "TADIR_VIEW", "ZV_OPEN_ORDERS|ZNONE", "ZV_ORDERS|ZSALES");
        Result result = SapR3TestSupport.run(DIR + dir);
        // ZV_OPEN_ORDERS must appear nowhere in the tree, while ZV_ORDERS still prints as ORDERS;
        // the W0028 warning is then required.
        assertFalse(has(result, ORDERS).contains("ZV_OPEN_ORDERS"));
        in(result.log, "WARNING MBI_SAPR3_W0028");
    }
}
