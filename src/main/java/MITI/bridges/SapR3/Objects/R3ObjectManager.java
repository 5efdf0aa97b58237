package MITI.bridges.SapR3.Objects;

import MITI.sdk.MIRObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the imported packages and objects by their SAP id (TYPE_ID), for the lookups between them.
 */
public class R3ObjectManager
{
    /** The SAP object type codes. */
    public enum R3ObjectType
    {
        ApplicationComponent("BFMR"),
        Package("DEVC"),
        Domain("DOMA"),
        DataElement("DTEL"),
        Table("TABL"),
        View("VIEW"),
        FunctionGroup("FUGR"),
        Function("FUNC"),
        Program("PROG"),
        Class("CLAS"),
        Transaction("TRAN"),
        IDoc("IDOC"),
        IDocSegment("SEGM");

        public final String code;

        R3ObjectType(String code)
        {
            this.code = code;
        }
    }

    /** An object's type and SAP name; its text form TYPE_ID is the object's native id. */
    public static class R3ObjectId
    {
        public final R3ObjectType type;
        public final String id;

        public R3ObjectId(R3ObjectType type, String id)
        {
            this.type = type;
            this.id = id;
        }

        /** Parses TYPE_ID; an unknown type code gives an id that names no object. */
        public R3ObjectId(String text)
        {
            int separator = text.indexOf('_');
            R3ObjectType found = null;
            for (R3ObjectType candidate : R3ObjectType.values())
            {
                if (separator > 0 && candidate.code.equals(text.substring(0, separator))) found = candidate;
            }
            type = found;
            id = found == null ? text : text.substring(separator + 1);
        }

        @Override
        public boolean equals(Object other)
        {
            return other instanceof R3ObjectId && toString().equals(other.toString());
        }

        @Override
        public int hashCode()
        {
            return toString().hashCode();
        }

        @Override
        public String toString()
        {
            return type == null ? id : type.code + "_" + id;
        }
    }

    private static final R3ObjectManager INSTANCE = new R3ObjectManager();

    private final Map<R3ObjectId, MIRObject> objects = new HashMap<R3ObjectId, MIRObject>();

    public static R3ObjectManager getInstance()
    {
        return INSTANCE;
    }

    /** Registers the object under its id, which becomes its native id. */
    public void register(R3ObjectId id, MIRObject object)
    {
        object.setNativeId(id.toString());
        objects.put(id, object);
    }

    public MIRObject getObject(R3ObjectId id)
    {
        return objects.get(id);
    }

    public void reset()
    {
        objects.clear();
    }
}
