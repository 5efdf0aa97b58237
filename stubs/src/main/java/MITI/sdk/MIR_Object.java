// Stand-in for the MIR model SDK of the host program: the base of every model object.
package MITI.sdk;

import MITI.MIRException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Keeps every link between model objects in both directions, each link's objects ordered by creation.
 */
public abstract class MIR_Object implements Comparable<MIR_Object>
{
    /** An operation that MIRModel.depthTraversal applies to the model's objects. */
    public interface MIRTraversalOperation
    {
        /** Visits an object; returns whether to descend into it. */
        boolean traverse(MIRObject object) throws MIRException;

        void pre_process(MIRObject object, boolean flag) throws MIRException;

        void post_process(MIRObject object) throws MIRException;
    }

    private static long created;
    private final long order = created++;
    private final Map<String, SortedSet<MIR_Object>> links = new HashMap<String, SortedSet<MIR_Object>>();

    @Override
    public int compareTo(MIR_Object other)
    {
        return Long.compare(order, other.order);
    }

    @SuppressWarnings("unchecked")
    protected <T> SortedSet<T> all(String role)
    {
        return (SortedSet<T>) links.computeIfAbsent(role, r -> new TreeSet<MIR_Object>());
    }

    protected <T> T one(String role)
    {
        SortedSet<T> linked = all(role);
        return linked.isEmpty() ? null : linked.first();
    }

    /** Links other under role, and this under other's inverse role; false when already linked. */
    protected boolean add(String role, MIR_Object other, String inverse)
    {
        if (other == null) return false;
        other.all(inverse).add(this);
        return all(role).add(other);
    }

    /** Makes other the only object under role. */
    protected boolean set(String role, MIR_Object other, String inverse)
    {
        removeAll(role, inverse);
        return add(role, other, inverse);
    }

    protected void remove(String role, MIR_Object other, String inverse)
    {
        all(role).remove(other);
        other.all(inverse).remove(this);
    }

    protected void removeAll(String role, String inverse)
    {
        for (MIR_Object other : new ArrayList<MIR_Object>(all(role)))
        {
            remove(role, other, inverse);
        }
    }

    /** The roles whose objects this object owns: they are deleted with it. */
    protected String[] owned()
    {
        return new String[0];
    }

    /** Every object linked to this one, under any role. */
    public List<MIR_Object> getLinkedObjects()
    {
        List<MIR_Object> linked = new ArrayList<MIR_Object>();
        for (SortedSet<MIR_Object> objects : links.values())
        {
            linked.addAll(objects);
        }
        return linked;
    }

    /** Deletes what this object owns, then removes it from every link. */
    public void delete()
    {
        for (String role : owned())
        {
            for (MIR_Object child : new ArrayList<MIR_Object>(all(role)))
            {
                child.delete();
            }
        }
        for (MIR_Object other : getLinkedObjects())
        {
            for (SortedSet<MIR_Object> objects : other.links.values())
            {
                objects.remove(this);
            }
        }
        links.clear();
    }
}
