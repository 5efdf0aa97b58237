package MITI.bridges.SapR3.Objects;

import MITI.MIRException;
import MITI.bridges.SapJCo.ObjectIterator;
import MITI.bridges.SapR3.Import.SapR3Client;
import MITI.messages.MIRSapR3.MBI_SAPR3;
import MITI.sdk.MIRObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the object containers: the count of imported objects and the merge of detail records
 * against the header records, which both come sorted by the same key.
 */
public abstract class R3ObjectContainerBase
{
    /** Where a detail record stands against the current header record. */
    protected enum Place
    {
        SKIP, APPLY, STOP
    }

    private final String kind;
    private final Map<String, Integer> orderIndex = new HashMap<String, Integer>();
    private int current = -1;
    protected int imported;

    protected R3ObjectContainerBase(String kind)
    {
        this.kind = kind;
    }

    /** Field i of a record, trimmed; "" when absent. */
    public static String tryGetValue(String[] strs, int i)
    {
        return strs != null && i < strs.length && strs[i] != null ? strs[i].trim() : "";
    }

    /** The registered object of that type and name, or null. */
    @SuppressWarnings("unchecked")
    static <T> T lookup(R3ObjectManager.R3ObjectType type, String name)
    {
        return (T) R3ObjectManager.getInstance().getObject(new R3ObjectManager.R3ObjectId(type, name));
    }

    /** Appends a documentation line to the object's description. */
    protected static void appendDescription(MIRObject object, String line)
    {
        String description = object.getDescription();
        object.setDescription((description.isEmpty() ? "" : description + "\n") + line);
    }

    /** The structure whose records order this container's detail records. */
    protected R3RepositoryStructure headerStructure()
    {
        return null;
    }

    /** The merge key of a header record: its first field unless a container says otherwise. */
    protected String headerKey(String[] header)
    {
        return tryGetValue(header, 0);
    }

    /** Reads the header structure and keeps the position of each record's key. */
    public void initOrderIndex(SapR3Client client, boolean whole) throws MIRException
    {
        orderIndex.clear();
        ObjectIterator iterator = client.getIterator(headerStructure());
        iterator.open(whole);
        while (iterator.hasNext())
        {
            orderIndex.putIfAbsent(headerKey((String[]) iterator.next()), orderIndex.size());
        }
        iterator.close();
    }

    /** Makes the given header record the one that detail records are matched against. */
    protected void setCurrentHeader(String[] header)
    {
        Integer position = orderIndex.get(headerKey(header));
        current = position == null ? -1 : position;
    }

    /**
     * A detail record (null past the end) with the given key: STOP when it belongs to a later header,
     * APPLY to the current one, SKIP when to an earlier or unknown one.
     */
    protected Place place(String[] strs, String key)
    {
        if (strs == null) return Place.STOP;
        Integer position = orderIndex.get(key);
        if (position == null || position < current) return Place.SKIP;
        return position == current ? Place.APPLY : Place.STOP;
    }

    /** Logs what was imported. */
    public void finish()
    {
        MBI_SAPR3.STS_IMPORT_GENERAL.log(imported + " " + kind);
    }

    /** Drops the indexes kept for the import. */
    public void clearIndex()
    {
        orderIndex.clear();
    }
}
