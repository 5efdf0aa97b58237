// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

import java.util.SortedSet;

/**
 * Maps source features to the feature they feed.
 */
public class MIRFeatureMap extends MIRObject
{
    /** Adds a source; false when the map has it already. */
    public boolean addSourceFeature(MIRFeature feature)
    {
        return add("SourceFeature", feature, "SourceOfFeatureMap");
    }

    public SortedSet<MIRFeature> getSourceFeatures()
    {
        return all("SourceFeature");
    }

    public boolean addDestinationFeature(MIRFeature feature)
    {
        return add("DestinationFeature", feature, "DestinationOfFeatureMap");
    }
}
