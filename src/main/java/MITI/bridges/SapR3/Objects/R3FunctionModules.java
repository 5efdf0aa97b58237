/*
 * Reads FUPARAREF rows grouped by module name. The first row of each module creates a class in the
 * function group named in field 1 and registers it. Every row, that first one included, adds an
 * attribute for the parameter in field 2, described by its kind and typed by the data element in
 * field 4. A module whose group was not found contributes nothing for any of its rows.
 */
package MITI.bridges.SapR3.Objects;

import static MITI.bridges.SapR3.Objects.R3ObjectContainerBase.lookup;
import static MITI.bridges.SapR3.Objects.R3ObjectContainerBase.tryGetValue;

import MITI.bridges.SapR3.Import.DatatypeMapper;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectId;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectType;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRStoreModel;

import java.util.Map;

/**
 * Function modules (FUPARAREF, sorted by FUNCNAME): a class per module in its function group, an
 * attribute per parameter.
 */
public class R3FunctionModules
{
    /**
     * A kind code not in the map gives an empty description.
     */
    private static final Map<String, String> KINDS = Map.of("I", "Importing", "E", "Exporting", "C", "Changing",
            "T", "Tables");

    private String name;
    private MIRClass function;

    public void initFunction(String[] strs, MIRStoreModel model, DatatypeMapper mapper)
    {
        if (!tryGetValue(strs, 0).equals(name))
        {
            name = tryGetValue(strs, 0);
            MIRDesignPackage group = lookup(R3ObjectType.FunctionGroup, tryGetValue(strs, 1));
            // function stays null for a group not found, so this module's later rows, which skip
            // this block, return at the next check.
            function = group == null ? null : new MIRClass();
            if (function == null) return;
            function.setName(name);
            group.addNamespaceElement(function);
            R3ObjectManager.getInstance().register(new R3ObjectId(R3ObjectType.Function, name), function);
        }
        if (function == null) return;
        MIRAttribute attribute = new MIRAttribute();
        attribute.setName(tryGetValue(strs, 2));
        attribute.setDescription(KINDS.getOrDefault(tryGetValue(strs, 3), ""));
        attribute.setType(lookup(R3ObjectType.DataElement, tryGetValue(strs, 4)));
        function.addFeature(attribute);
    }
}
