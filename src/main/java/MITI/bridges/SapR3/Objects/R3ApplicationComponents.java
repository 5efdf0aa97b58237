package MITI.bridges.SapR3.Objects;

import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectId;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectType;
import MITI.messages.MIRSapR3.MBI_SAPR3;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRModel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The hierarchies (top-level packages) and the application components nested under them.
 */
public abstract class R3ApplicationComponents<T extends MIRDesignPackage> extends R3PackageContainer<T>
{
    /**
     * Insertion order fixes the order of the packages in the model.
     */
    private final Map<String, T> hierarchies = new LinkedHashMap<String, T>();
    private final Map<String, T> components = new LinkedHashMap<String, T>();
    /**
     * Component id to parent id, from the tree records; a parent is a hierarchy or a component.
     */
    private final Map<String, String> parents = new HashMap<String, String>();

    protected R3ApplicationComponents()
    {
        super("application components");
    }

    public void initHierarchy(String[] strs)
    {
        T hierarchy = create(tryGetValue(strs, 1), tryGetValue(strs, 2));
        // not registered: a hierarchy is no Content id
        hierarchy.setNativeId(tryGetValue(strs, 0));
        // Keyed by field 0, the id the tree records use for a parent.
        hierarchies.put(tryGetValue(strs, 0), hierarchy);
    }

    /** Starts the job's registry: the first step of run, test and browse. */
    public void processHierarchies()
    {
        // Must run before initComponents, whose registrations would otherwise be dropped.
        R3ObjectManager.getInstance().reset();
    }

    public void initComponents(String[] strs)
    {
        T component = create(tryGetValue(strs, 1), tryGetValue(strs, 2));
        R3ObjectManager.getInstance().register(new R3ObjectId(R3ObjectType.ApplicationComponent, tryGetValue(strs, 0)), component);
        components.put(tryGetValue(strs, 0), component);
    }

    public void initComponentTrees(String[] strs)
    {
        parents.put(tryGetValue(strs, 0), tryGetValue(strs, 1));
    }

    /** Hierarchies at the top; a component under its parent when its chain reaches a hierarchy, else at the top. */
    public void importComponents(MIRModel model)
    {
        for (T hierarchy : hierarchies.values())
        {
            model.addDesignPackage(hierarchy);
        }
        for (Map.Entry<String, T> component : components.entrySet())
        {
            String parent = parents.get(component.getKey());
            boolean rooted = rooted(parent);
            if (!rooted) MBI_SAPR3.WRN_APPLICATIONCOMPONENT_NOROOT.log();
            // A parent id is looked up among hierarchies first, then among components.
            place(model, rooted ? hierarchies.getOrDefault(parent, components.get(parent)) : null, component.getValue());
            // Counts every component, rooted or not.
            imported++;
        }
    }

    /** Whether the parent chain from id reaches a hierarchy; a cycle does not. */
    private boolean rooted(String id)
    {
        // A chain without a cycle takes at most parents.size() steps; A→B, B→A never reaches a
        // hierarchy and ends after 3 steps.
        for (int steps = 0; steps <= parents.size(); steps++, id = parents.get(id))
        {
            if (hierarchies.containsKey(id)) return true;
            // Also ends a chain at a null id, an id with no parent record.
            if (!components.containsKey(id)) return false;
        }
        return false;
    }

    @Override
    public void clearIndex()
    {
        // Empties the maps so the container can serve another job.
        super.clearIndex();
        hierarchies.clear();
        components.clear();
        parents.clear();
    }
}
