/*
 * Adds secondary indexes to imported tables by merging two record streams that are sorted the same
 * way. Each header record becomes a MIRIndex on the registered table and sets the current merge
 * header. Each field record that follows adds the table field named in its fourth field to that
 * index. Both kinds of record are keyed by table plus index name, so initOrderIndex must read the
 * headers before the merge.
 */
package MITI.bridges.SapR3.Objects;

import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectType;
import MITI.messages.MIRSapR3.MBI_SAPR3;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRIndex;

/**
 * Secondary indexes (DD12L) on their tables, with their fields in order (DD17S).
 */
public class R3TableIndexes extends R3ObjectContainerBase
{
    private MIRIndex index;

    public R3TableIndexes()
    {
        super("indexes");
    }

    @Override
    protected R3RepositoryStructure headerStructure()
    {
        return R3RepositoryStructure.SecondaryIndexHeader;
    }

    /** SQLTAB + INDEXNAME, for header and field records alike. */
    @Override
    protected String headerKey(String[] header)
    {
        return tryGetValue(header, 0) + " " + tryGetValue(header, 1);
    }

    public void initTableIndexes(String[] strs)
    {
        setCurrentHeader(strs);
        // The index is reset first, so field records of a header whose table is missing cannot
        // reach the previous header's index.
        index = null;
        MIRClass table = lookup(R3ObjectType.Table, tryGetValue(strs, 0));
        if (table == null)
        {
            MBI_SAPR3.WRN_INDEX_NO_TABLE.log(tryGetValue(strs, 0), tryGetValue(strs, 1));
            return;
        }
        index = new MIRIndex();
        index.setName(tryGetValue(strs, 1));
        // Only "X" makes the index unique; a blank or any other value does not.
        index.setUnique("X".equals(tryGetValue(strs, 2)));
        index.setDescription(tryGetValue(strs, 3));
        table.addIndex(index);
        imported++;
    }

    public boolean initTableIndexField(String[] strs)
    {
        // Example: headers MARA Z01 and MARA Z02 sit at positions 0 and 1, and Z01 is current. A
        // field record of MARA Z02 gives STOP and false; a record of an unknown index gives SKIP
        // and true.
        Place place = place(strs, headerKey(strs));
        if (place == Place.APPLY && index != null)
        {
            MIRAttribute field = R3Tables.field(index.getAssociatedClass(), tryGetValue(strs, 3));
            // A field that does not resolve is left out, so the index keeps only the fields found.
            if (field != null) index.addAttribute(field);
        }
        return place != Place.STOP;
    }
}
