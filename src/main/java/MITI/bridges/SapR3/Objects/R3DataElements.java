/*
 * Builds a derived type for each DD04L row, derives it from its domain's type when that domain was
 * registered, and gives it its own data type from fields 2 to 4. DOKTL rows that place matches to
 * the current header append their text to that type's description.
 */
package MITI.bridges.SapR3.Objects;

import MITI.bridges.SapR3.Import.DatatypeMapper;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectType;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRStoreModel;

/**
 * Data elements (DD04L) as derived types of the model, derived from their domain's type when it is
 * imported; their documentation lines (DOKTL) complete the description.
 */
public class R3DataElements extends R3ObjectContainerBase
{
    private MIRDerivedType dataElement;

    public R3DataElements()
    {
        super("data elements");
    }

    @Override
    protected R3RepositoryStructure headerStructure()
    {
        return R3RepositoryStructure.DataElement;
    }

    public void initDataElements(String[] strs, MIRStoreModel model, DatatypeMapper mapper)
    {
        dataElement = R3Domains.newType(strs, model, R3ObjectType.DataElement, tryGetValue(strs, 5));
        MIRConcreteType domain = lookup(R3ObjectType.Domain, tryGetValue(strs, 1));
        // If the domain was not imported, the element is still typed, just not derived.
        if (domain != null)
        {
            dataElement.setDerivedFromConcreteType(domain);
        }
        // The element's own data type is filled even when it derives from a domain.
        mapper.fillType(dataElement, tryGetValue(strs, 2), tryGetValue(strs, 3), tryGetValue(strs, 4));
        setCurrentHeader(strs);
        imported++;
    }

    public boolean initDocumentLine(String[] strs, MIRStoreModel model)
    {
        Place place = place(strs, tryGetValue(strs, 0));
        if (place == Place.APPLY)
        {
            // dataElement is the type of the latest header row; place decides whether this line
            // belongs to it.
            appendDescription(dataElement, tryGetValue(strs, 2));
        }
        return place != Place.STOP;
    }
}
