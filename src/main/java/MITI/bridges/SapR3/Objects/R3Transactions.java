/*
 * Fills the transaction entities from header, program and parameter records. Program and parameter
 * records are matched to the current transaction by the key made of the Transaction type code and
 * TCODE. A program record copies the imports of the registered program named by PGMNA, so programs
 * must be processed before transactions. A parameter record imports each view or table named in
 * its PARAM text. Both methods return false once a record belongs to a later transaction or the
 * input has ended.
 */
package MITI.bridges.SapR3.Objects;

import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespaceElement;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Transactions (TSTC): subject areas importing what their program imports and the table or view
 * their parameters name.
 */
public class R3Transactions extends R3EntityContainer
{
    /**
     * Captures the name after each VIEWNAME= or TABLENAME=, up to a semicolon or whitespace; for
     * "VIEWNAME=ZV01;UPDATE=X", group 1 is ZV01.
     */
    private static final Pattern OBJECT = Pattern.compile("(?:VIEWNAME|TABLENAME)=([^;\\s]+)");

    public R3Transactions()
    {
        super("transactions", R3ObjectType.Transaction, R3RepositoryStructure.Transaction);
    }

    public void initTransactions(String[] strs)
    {
        initEntity(strs);
    }

    /** A TSTC_PROG record (TCODE, PGMNA). */
    public boolean initTransactionPrograms(String[] strs, MIRModel model)
    {
        // For TCODE ZT01, the key is TRANZT01.
        Place place = place(strs, R3ObjectType.Transaction.code + tryGetValue(strs, 0));
        MIRDesignPackage program = lookup(R3ObjectType.Program, tryGetValue(strs, 1));
        if (place == Place.APPLY && current != null && program != null)
        {
            for (MIRNamespaceElement element : program.getImportedNamespaceElements())
            {
                current.addImportedNamespaceElement(element);
            }
        }
        return place != Place.STOP;
    }

    /** A TSTCP record (TCODE, PARAM); VIEWNAME= may name a table too (SM30). */
    public boolean initTransactionParameters(String[] strs, MIRModel model)
    {
        Place place = place(strs, R3ObjectType.Transaction.code + tryGetValue(strs, 0));
        Matcher matcher = OBJECT.matcher(tryGetValue(strs, 1));
        while (place == Place.APPLY && current != null && matcher.find())
        {
            // The name is tried as a view first; when addImport returns false, it is tried as a
            // table of the same name.
            if (!addImport(R3ObjectType.View, matcher.group(1))) addImport(R3ObjectType.Table, matcher.group(1));
        }
        return place != Place.STOP;
    }
}
