// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

import java.util.SortedSet;

/**
 * A feature of a classifier, with its type.
 */
public abstract class MIRFeature extends MIRObject
{
    public MIRClassifier getClassifier()
    {
        return one("Classifier");
    }

    public MIRType getType()
    {
        return one("Type");
    }

    public boolean setType(MIRConcreteType type)
    {
        return set("Type", type, "Feature");
    }

    public SortedSet<MIRFeatureMap> getDestinationOfFeatureMaps()
    {
        return all("DestinationOfFeatureMap");
    }

    @Override
    protected String[] owned()
    {
        return new String[] {"DestinationOfFeatureMap"};
    }
}
