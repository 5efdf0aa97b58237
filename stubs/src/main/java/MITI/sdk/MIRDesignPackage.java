// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

import java.util.SortedSet;

/**
 * A design package: owns its elements and diagrams, and imports elements of other packages.
 */
public class MIRDesignPackage extends MIRNamespace
{
    @Override
    public short getElementType()
    {
        return 9;
    }

    public boolean addImportedNamespaceElement(MIRNamespaceElement element)
    {
        return add("ImportedNamespaceElement", element, "ImportedByPackage");
    }

    public SortedSet<MIRNamespaceElement> getImportedNamespaceElements()
    {
        return all("ImportedNamespaceElement");
    }

    public boolean addDiagram(MIRDiagram diagram)
    {
        return diagram.set("DesignPackage", this, "Diagram");
    }

    public SortedSet<MIRDiagram> getDiagrams()
    {
        return all("Diagram");
    }

    @Override
    protected String[] owned()
    {
        return new String[] {"NamespaceElement", "Diagram"};
    }
}