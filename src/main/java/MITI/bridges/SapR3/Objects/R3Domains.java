/*
 * Turns each DD01L row into a registered derived type, typed from fields 1 to 3, which data
 * elements can then derive from. The DD07L rows that follow, once place matches them to the
 * current header, become named type values with descriptions.
 */
package MITI.bridges.SapR3.Objects;

import MITI.bridges.SapR3.Import.DatatypeMapper;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectId;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectType;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRTypeValue;

/**
 * Domains (DD01L) as derived types of the model, with their fixed values (DD07L).
 */
public class R3Domains extends R3ObjectContainerBase
{
    private MIRDerivedType domain;

    public R3Domains()
    {
        super("domains");
    }

    @Override
    protected R3RepositoryStructure headerStructure()
    {
        return R3RepositoryStructure.Domain;
    }

    public void initDomains(String[] strs, MIRStoreModel model, DatatypeMapper mapper)
    {
        // Field 4 is the description; the name comes from field 0.
        domain = newType(strs, model, R3ObjectType.Domain, tryGetValue(strs, 4));
        mapper.fillType(domain, tryGetValue(strs, 1), tryGetValue(strs, 2), tryGetValue(strs, 3));
        // Records this row as the header that the following value rows are matched against.
        setCurrentHeader(strs);
        imported++;
    }

    public boolean initDomainValues(String[] strs, MIRStoreModel model)
    {
        Place place = place(strs, tryGetValue(strs, 0));
        if (place == Place.APPLY)
        {
            MIRTypeValue value = new MIRTypeValue();
            value.setName(tryGetValue(strs, 2));
            value.setDescription(tryGetValue(strs, 3));
            // Values always go to the latest domain, so value rows must follow their domain's row.
            domain.addTypeValue(value);
        }
        // false, on STOP, tells the caller to stop sending value rows.
        return place != Place.STOP;
    }

    /** The registered derived type named by field 0, in the model's types. */
    static MIRDerivedType newType(String[] strs, MIRStoreModel model, R3ObjectType objectType, String description)
    {
        MIRDerivedType type = new MIRDerivedType();
        type.setName(tryGetValue(strs, 0));
        type.setDescription(description);
        model.addType(type);
        R3ObjectManager.getInstance().register(new R3ObjectId(objectType, type.getName()), type);
        return type;
    }
}
