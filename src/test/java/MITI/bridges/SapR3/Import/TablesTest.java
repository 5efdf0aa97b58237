/*
 * Runs the import on the sample system, and on a copy with rewritten foreign key, index and data
 * element files, then checks the flattened tree and the log. The first test checks ZORDER's field
 * types, not-null flags, key, index, foreign key and association, the domain values, and that
 * field types are shared. The second traces each foreign key through the rules in R3Tables.makeFK.
 * It also checks an index record that names a missing table, a unique index, and that unused data
 * elements and domains are left out.
 */
package MITI.bridges.SapR3.Import;

import static MITI.bridges.SapR3.Import.SapR3TestSupport.*;
import static org.junit.Assert.*;

import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRConcreteType;
import java.io.File;
import java.util.Arrays;
import java.util.stream.Collectors;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Data types, tables, keys and indexes of the run job, and the rules on foreign keys and indexes.
 */
public class TablesTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void has(String text, String... lines)
    {
        String part = String.join("\n", lines);
        // The lines must appear consecutively, joined by line breaks.
        assertTrue(text, text.contains(part));
    }

    private static String flat(Result result)
    {
        return result.tree().replaceAll("\n +", "\n");
    }

    private static String keys(String tree)
    {
        // Keeps the ForeignKey, Association and AssociationRole lines in tree order.
        return Arrays.stream(tree.split("\n")).filter(l -> l.matches("(ForeignKey|Association).*"))
            .collect(Collectors.joining("\n"));
    }

    @Test
    public void run() throws Exception
    {
        // The test method is itself named run, so the helper is called through its class.
        String tree = flat(SapR3TestSupport.run(DIR + SAMPLE));
        has(tree, "Class ZORDER [TABL_ZORDER] \"Sales order header\"",
            "Attribute MANDT : CLNT(3) not null \"Client\"",
            "Attribute ORDNO : ZE_ORDNO CHAR(10) based on ZD_ORDNO not null \"Sales order number\"",
            "Attribute CUSTNO : ZE_CUSTNO CHAR(10) \"Customer number\"",
            "Attribute STATUS : ZE_STATUS CHAR(1) based on ZD_STATUS \"Order status\"",
            "Attribute NETWR : ZE_AMOUNT CURR(13,2) based on ZD_AMOUNT \"Order amount\"",
            "Attribute WAERS : ZE_CURR CUKY(5) \"Currency key\"",
            "CandidateKey ZORDER (MANDT, ORDNO)",
            "Index Z01 (MANDT, CUSTNO) \"Orders by customer\"",
            "ForeignKey ZORDER-CUSTNO (MANDT, CUSTNO) -> ZCUSTOMER\n");
        has(tree, "\nAssociation ZORDER-CUSTNO", "AssociationRole  ZCUSTOMER 1", "AssociationRole  ZORDER 0..*\n");
        has(tree, "\nDerivedType ZD_STATUS [DOMA_ZD_STATUS] CHAR(1) \"Order status\"", "values O=Open C=Closed\n");
        // A domain that no field uses is not exported.
        assertFalse(tree.contains("ZD_UNUSED"));
        MIRClass order = object("TABL_ZORDER");
        MIRClass item = object("TABL_ZORDER_ITEM");
        assertEquals(6, ((MIRAttribute) order.getFeatures().last()).getPosition());
        // The first fields of the two tables must share one type object, not merely equal ones.
        assertSame(order.getFeatures().first().getType(), item.getFeatures().first().getType());
        MIRConcreteType dec = (MIRConcreteType) item.getFeatures().last().getType();
        assertEquals("DEC(13,2) DECIMAL 13,2", dec.getName() + " " + dec.getDataType() + " " + dec.getLength() + "," + dec.getScale());
        for (MIRAssociationRole role : order.getAssociationRoles())
        {
            // Only the 0..* role, the one on the source table, carries a foreign key.
            assertEquals(role.getForeignKey() != null, role.getMultiplicity().equals("0..*"));
        }
    }

    @Test
    public void foreignKeyIndexAndTypeRules() throws Exception
    {
        File dir = copySample(tmp.getRoot());
        // Columns: table, field, for-table, for-key, check table, check field, position.
        // ZFIN_DOC-ORDNO gives one field against ZORDER's two-field key, and ZORDER-CUSTNO loses
        // KUNNR. ZORDER-WAERS, given out of order, sorts to MANDT, 'EUR', CUSTNO and keeps two
        // fields. ZORDER_ITEM-ORDNO keeps one field after '*'.
        write(dir, "DD05S", "ZFIN_DOC|ORDNO|ZFIN_DOC|ORDNO|ZORDER|ORDNO|0002",
            "ZORDER|CUSTNO|ZORDER|MANDT|ZCUSTOMER|MANDT|0001", "ZORDER|CUSTNO|ZORDER|KUNNR|ZCUSTOMER|CUSTNO|0002",
            "ZORDER|WAERS|ZORDER|CUSTNO|ZCUSTOMER|CUSTNO|0003", "ZORDER|WAERS|'EUR'||ZCUSTOMER|X|0002",
            "ZORDER|WAERS|ZORDER|MANDT|ZCUSTOMER|MANDT|0001",
            "ZORDER_ITEM|ORDNO|*||ZORDER|MANDT|0001", "ZORDER_ITEM|ORDNO|ZORDER_ITEM|ORDNO|ZORDER|ORDNO|0002");
        // ZNOPE names no table, and 'X' in the third column marks ZCUSTOMER's index unique.
        write(dir, "DD12L", "ZCUSTOMER|Z01|X|Customer by name", "ZNOPE|Z01||Unknown", "ZORDER|Z01||Orders by customer");
        write(dir, "DD17S", "ZCUSTOMER|Z01|0001|MANDT", "ZCUSTOMER|Z01|0002|NAME1", "ZNOPE|Z01|0001|CUSTNO",
            "ZORDER|Z01|0001|MANDT", "ZORDER|Z01|0002|CUSTNO");
        // ZE_UNUSED is based on ZD_UNUSED but no field uses it, so neither of them may appear.
        write(dir, "DD04L", "ZE_AMOUNT|ZD_AMOUNT|CURR|13|2|", "ZE_CURR||CUKY|5|0|", "ZE_CUSTNO||CHAR|10|0|",
            "ZE_ORDNO|ZD_ORDNO|CHAR|10|0|", "ZE_STATUS|ZD_STATUS|CHAR|1|0|", "ZE_UNUSED|ZD_UNUSED|NUMC|4|0|");
        Result result = SapR3TestSupport.run(DIR + dir);
        String tree = flat(result);
        has(result.log, "MBI_SAPR3_W0012 Cannot find foreign key field KUNNR in table ZORDER to build a reference with ZCUSTOMER from ZORDER-CUSTNO.");
        for (String fk : new String[] {"ZFIN_DOC-ORDNO", "ZORDER-CUSTNO", "ZORDER_ITEM-ORDNO"})
        {
            has(result.log, "MBI_SAPR3_W0027 Foreign key " + fk + " is not valid");
        }
        has(result.log, "MBI_SAPR3_D0015 Foreign key ZORDER-WAERS (source table: ZORDER)");
        has(result.log, "MBI_SAPR3_D0015 Foreign key ZORDER_ITEM-ORDNO (source table: ZORDER_ITEM)");
        // Only ZORDER-WAERS passes the rules, so it is the one foreign key and association left.
        assertEquals("ForeignKey ZORDER-WAERS (MANDT, CUSTNO) -> ZCUSTOMER\nAssociation ZORDER-WAERS\n"
            + "AssociationRole  ZCUSTOMER 1\nAssociationRole  ZORDER 0..*", keys(tree));
        has(result.log, "MBI_SAPR3_W0020 Cannot find source table 'ZNOPE' for index 'Z01'.");
        has(tree, "\nIndex Z01 unique (MANDT, NAME1) \"Customer by name\"\n");
        has(tree, "\nIndex Z01 (MANDT, CUSTNO) \"Orders by customer\"\n");
        assertFalse(tree.contains("UNUSED"));
        has(tree, "\nDerivedType ZD_ORDNO ");
    }
}
