/*
 * Builds IDoc segment types from field records that arrive grouped by segment. Each record adds
 * one attribute to the current segment class, and a record whose first field differs from the
 * previous record starts a new class. The name and class carry over between calls, so all records
 * of one segment must come in a row. A new class goes into every data package named IDoctypes and
 * is registered as an IDocSegment, and the IDoctypes design package is created if it is missing.
 */
package MITI.bridges.SapR3.Objects;

import static MITI.bridges.SapR3.Objects.R3ObjectContainerBase.lookup;
import static MITI.bridges.SapR3.Objects.R3ObjectContainerBase.tryGetValue;

import MITI.bridges.SapR3.Import.DatatypeMapper;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectId;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectType;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRStoreModel;

/**
 * IDoc segment types (EDSAPPL, sorted by SEGTYP): a class per segment in the schema IDoctypes, its
 * fields as attributes.
 */
public class R3IDoctypes
{
    private static final String IDOCTYPES = "IDoctypes";

    private String name;
    private MIRClass segment;

    /** The top-level design package IDoctypes that the basic types live in, created on first use. */
    static MIRDesignPackage designPackage(MIRStoreModel model)
    {
        for (MIRDesignPackage pkg : model.getDesignPackages())
        {
            if (pkg.getName().equals(IDOCTYPES)) return pkg;
        }
        MIRDesignPackage pkg = new MIRDesignPackage();
        pkg.setName(IDOCTYPES);
        model.addDesignPackage(pkg);
        return pkg;
    }

    public void initIDoc(String[] strs, MIRStoreModel model, DatatypeMapper mapper)
    {
        // The name starts as null, and equals(null) is false, so the first record always starts a
        // segment.
        if (!tryGetValue(strs, 0).equals(name))
        {
            name = tryGetValue(strs, 0);
            segment = new MIRClass();
            segment.setName(name);
            for (MIRDatabaseSchema schema : model.getDataPackages())
            {
                // If no data package is named IDoctypes, the segment is registered but sits in no
                // schema.
                if (schema.getName().equals(IDOCTYPES)) schema.addNamespaceElement(segment);
            }
            // This call is made for its effect: it creates the IDoctypes design package the first
            // time one is needed.
            designPackage(model);
            R3ObjectManager.getInstance().register(new R3ObjectId(R3ObjectType.IDocSegment, name), segment);
        }
        MIRAttribute attribute = new MIRAttribute();
        attribute.setName(tryGetValue(strs, 1));
        // Field 2 must be an integer; otherwise parseInt throws NumberFormatException.
        attribute.setPosition(Integer.parseInt(tryGetValue(strs, 2)));
        attribute.setDescription(tryGetValue(strs, 6));
        // A data element registered under the name in field 3 supplies the type; otherwise the
        // mapper builds one from fields 4 and 5.
        MIRDerivedType type = lookup(R3ObjectType.DataElement, tryGetValue(strs, 3));
        attribute.setType(type != null ? type
                : mapper.getFieldType(model, tryGetValue(strs, 4), tryGetValue(strs, 5), "0"));
        segment.addFeature(attribute);
    }
}
