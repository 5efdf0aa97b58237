// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

/**
 * Links a view to one of the tables or views it selects from.
 */
public class MIRSQLViewAssociation extends MIRNamespaceElement
{
    public MIRClassifier getSourceClassifier()
    {
        return one("SourceClassifier");
    }

    public boolean setSourceClassifier(MIRClassifier source)
    {
        return set("SourceClassifier", source, "SourceOfSQLViewAssociation");
    }

    public MIRClassifier getDestinationClassifier()
    {
        return one("DestinationClassifier");
    }

    public boolean setDestinationClassifier(MIRClassifier destination)
    {
        return set("DestinationClassifier", destination, "DestinationOfSQLViewAssociation");
    }
}
