// Stand-in for the MIR model SDK of the host program.
package MITI.sdk;

/**
 * An object that lives in a namespace and may be imported by design packages.
 */
public abstract class MIRNamespaceElement extends MIRObject
{
    public MIRNamespace getNamespace()
    {
        return one("Namespace");
    }

    public void removeNamespace()
    {
        removeAll("Namespace", "NamespaceElement");
    }

    public void removeImportedByPackages()
    {
        removeAll("ImportedByPackage", "ImportedNamespaceElement");
    }
}