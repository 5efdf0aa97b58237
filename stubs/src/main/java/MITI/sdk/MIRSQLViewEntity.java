// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

/**
 * An SQL view with its statement; owns the SQL-view associations from its sources.
 */
public class MIRSQLViewEntity extends MIRClassifier
{
    private String viewStatement = "";
    private String whereClause = "";

    @Override
    public short getElementType()
    {
        return 25;
    }

    public String getViewStatement()
    {
        return viewStatement;
    }

    public void setViewStatement(String viewStatement)
    {
        this.viewStatement = viewStatement;
    }

    public void setWhereClause(String whereClause)
    {
        this.whereClause = whereClause;
    }

    @Override
    protected String[] owned()
    {
        return new String[] {"Feature", "DestinationOfSQLViewAssociation"};
    }
}
