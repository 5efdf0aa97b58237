// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

import java.util.SortedSet;

/**
 * A class or view: owns its features, and is the source or destination of SQL-view associations.
 */
public abstract class MIRClassifier extends MIRNamespaceElement
{
    public boolean addFeature(MIRFeature feature)
    {
        return feature.set("Classifier", this, "Feature");
    }

    public SortedSet<MIRFeature> getFeatures()
    {
        return all("Feature");
    }

    public SortedSet<MIRSQLViewAssociation> getDestinationOfSQLViewAssociations()
    {
        return all("DestinationOfSQLViewAssociation");
    }

    @Override
    protected String[] owned()
    {
        return new String[] {"Feature"};
    }
}
