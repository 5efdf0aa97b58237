/*
 * Groups IDOCSYN rows by basic type into one package per type under the IDoctypes package, so rows
 * of one type must arrive together. Each row, the first included, imports the segment named in its
 * field 1.
 */
package MITI.bridges.SapR3.Objects;

import static MITI.bridges.SapR3.Objects.R3ObjectContainerBase.lookup;
import static MITI.bridges.SapR3.Objects.R3ObjectContainerBase.tryGetValue;

import MITI.bridges.SapR3.Import.DatatypeMapper;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectId;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRStoreModel;

/**
 * IDoc basic types (IDOCSYN, sorted by IDOCTYP): a subject area per type in the design package
 * IDoctypes, importing its segments.
 */
public class R3BaseIDoctypes
{
    private String name;
    private MIRDesignPackage idoc;

    public void initBaseIDoc(String[] strs, MIRStoreModel model, DatatypeMapper mapper)
    {
        // name starts null, so the first row starts a package; any later change of field 0 starts
        // another.
        if (!tryGetValue(strs, 0).equals(name))
        {
            name = tryGetValue(strs, 0);
            idoc = new MIRDesignPackage();
            idoc.setName(name);
            idoc.setDescription(tryGetValue(strs, 3));
            R3IDoctypes.designPackage(model).addNamespaceElement(idoc);
            R3ObjectManager.getInstance().register(new R3ObjectId(R3ObjectType.IDoc, name), idoc);
        }
        idoc.addImportedNamespaceElement(lookup(R3ObjectType.IDocSegment, tryGetValue(strs, 1)));
    }
}
