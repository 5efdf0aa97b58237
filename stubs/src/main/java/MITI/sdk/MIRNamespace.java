// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

import java.util.SortedSet;

/**
 * A namespace: owns its elements.
 */
public abstract class MIRNamespace extends MIRNamespaceElement
{
    public boolean addNamespaceElement(MIRNamespaceElement element)
    {
        return element.set("Namespace", this, "NamespaceElement");
    }

    /** Adds the element, renaming it (NAME_1, NAME_2 ...) when another element has its name. */
    public boolean addNamespaceElementUniqueName(MIRNamespaceElement element)
    {
        String name = element.getName();
        for (int i = 1; hasElementNamed(element.getName()); i++)
        {
            element.setName(name + "_" + i);
        }
        return addNamespaceElement(element);
    }

    private boolean hasElementNamed(String name)
    {
        for (MIRNamespaceElement element : getNamespaceElements())
        {
            if (element.getName().equals(name)) return true;
        }
        return false;
    }

    public SortedSet<MIRNamespaceElement> getNamespaceElements()
    {
        return all("NamespaceElement");
    }

    @Override
    protected String[] owned()
    {
        return new String[] {"NamespaceElement"};
    }
}