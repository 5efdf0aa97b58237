/*
 * Builds one MIRSQLViewEntity per view header record. initView registers the view and makes it the
 * current merge header, and detail records for base tables, fields, conditions and DDL source are
 * matched to it by their first field. Every detail method returns false once a record belongs to a
 * later view. processViewTables and processSelectOperation close a view: they save its base tables
 * and build its where clause and statement. After all views exist, connectViewFields links the
 * base tables and types and maps each field from its source, so views built on other views resolve
 * whatever their order.
 */
package MITI.bridges.SapR3.Objects;

import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectId;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectType;
import MITI.messages.MIRSapR3.MBI_SAPR3;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRSQLViewAssociation;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * SAP views: a MIRSQLViewEntity per view with its base tables, fields, conditions and statement.
 */
public class R3Views extends R3ObjectContainerBase
{
    /**
     * This is the view being read; every per-view method expects initView to have set it.
     */
    private MIRSQLViewEntity view;
    /**
     * This is the place of the last detail record. A SKIP record, which belongs to an earlier or
     * unknown view, still returns true so reading goes on.
     */
    private Place last;
    private List<String> tables;
    private List<String> columns;
    private List<String> conditions;
    private List<String> ddls;
    /**
     * The connector of the last condition that was kept; it is written before the next kept
     * condition of the same view.
     */
    private String andOr;
    // view -> its base tables or views, connected once all views exist
    private final Map<MIRSQLViewEntity, List<String>> bases = new LinkedHashMap<MIRSQLViewEntity, List<String>>();
    // view attribute -> its source TABNAME, FIELDNAME, typed once all views exist
    private final Map<MIRAttribute, String[]> sources = new LinkedHashMap<MIRAttribute, String[]>();

    public R3Views()
    {
        super("views");
    }

    @Override
    protected R3RepositoryStructure headerStructure()
    {
        return R3RepositoryStructure.AggregateHeader;
    }

    public void initViewPackage(String[] strs, TreeMap packageIndex)
    {
        // Maps view name to package name; a later record for the same view overwrites the earlier
        // one.
        packageIndex.put(tryGetValue(strs, 0), tryGetValue(strs, 1));
    }

    public MIRSQLViewEntity initView(String[] strs)
    {
        view = new MIRSQLViewEntity();
        view.setName(tryGetValue(strs, 0));
        view.setDescription(tryGetValue(strs, 1));
        R3ObjectManager.getInstance().register(new R3ObjectId(R3ObjectType.View, view.getName()), view);
        setCurrentHeader(strs);
        // New lists are made rather than cleared, because processViewTables stores the tables list
        // object itself in bases.
        tables = new ArrayList<String>();
        columns = new ArrayList<String>();
        conditions = new ArrayList<String>();
        ddls = new ArrayList<String>();
        return view;
    }

    public R3DesignPackage connectViewPackage(TreeMap packageIndex, MIRStoreModel model)
    {
        // When no registered package is found, the view is left unplaced and null is returned.
        R3DesignPackage pkg = lookup(R3ObjectType.Package, (String) packageIndex.get(view.getName()));
        if (pkg != null) pkg.addNamespaceElement(view);
        return pkg;
    }

    public boolean initViewTables(String[] strs)
    {
        if (applies(strs)) tables.add(tryGetValue(strs, 1));
        return last != Place.STOP;
    }

    /** Keeps the base tables; they are connected with the fields, once all views exist. */
    public void processViewTables()
    {
        // Must run after the view's table records and before the next initView replaces the tables
        // list.
        bases.put(view, tables);
    }

    public boolean initViewFields(String[] strs)
    {
        if (applies(strs))
        {
            MIRAttribute attribute = new MIRAttribute();
            attribute.setName(tryGetValue(strs, 1));
            // Field 2 must be an integer; otherwise parseInt throws NumberFormatException.
            attribute.setPosition(Integer.parseInt(tryGetValue(strs, 2)));
            view.addFeature(attribute);
            sources.put(attribute, new String[] {tryGetValue(strs, 3), tryGetValue(strs, 4)});
            // Table MARA, field MATNR and name MATNR give the column text "MARA~MATNR AS MATNR".
            columns.add(tryGetValue(strs, 3) + "~" + tryGetValue(strs, 4) + " AS " + attribute.getName());
        }
        return last != Place.STOP;
    }

    public boolean initViewConditions(String[] strs)
    {
        if (applies(strs))
        {
            String table = tryGetValue(strs, 2);
            String field = tryGetValue(strs, 3);
            // A condition without table or field is logged and dropped. andOr then stays as it
            // was, so the next kept condition is joined by the last kept one's connector.
            if (table.isEmpty() || field.isEmpty())
            {
                MBI_SAPR3.WRN_NO_LEFTCONDITION.log(view.getName(), tryGetValue(strs, 5));
            }
            else
            {
                // AND_OR joins a condition to the next one kept
                conditions.add((conditions.isEmpty() ? "" : andOr + " ") + table + "~" + field + " "
                        + tryGetValue(strs, 4) + " " + tryGetValue(strs, 5));
                // Example: "MARA~MTART EQ 'FERT'" with AND_OR AND, then "MARA~MATKL EQ 'X'", gives
                // "MARA~MTART EQ 'FERT' AND MARA~MATKL EQ 'X'".
                andOr = tryGetValue(strs, 6);
            }
        }
        return last != Place.STOP;
    }

    public boolean initViewDDLs(String[] strs)
    {
        if (applies(strs)) ddls.add(tryGetValue(strs, 2));
        return last != Place.STOP;
    }

    public void processSelectOperation()
    {
        String where = String.join(" ", conditions);
        view.setWhereClause(where);
        // DDL source lines take priority over the generated SELECT; the where clause is set in
        // both cases.
        view.setViewStatement(!ddls.isEmpty() ? String.join("\n", ddls)
                : "SELECT " + String.join(", ", columns) + " FROM " + String.join(", ", tables)
                + (where.isEmpty() ? "" : " WHERE " + where));
        imported++;
    }

    /** Connects the base tables and types and maps the fields of every imported view (deleted views have none). */
    public void connectViewFields()
    {
        for (Map.Entry<MIRSQLViewEntity, List<String>> base : bases.entrySet())
        {
            for (String table : base.getValue())
            {
                // A base name that is neither a registered table nor a view, or that has no
                // namespace, gets no association.
                MIRClassifier source = find(table);
                if (source == null) continue;
                MIRSQLViewAssociation association = new MIRSQLViewAssociation();
                association.setSourceClassifier(source);
                association.setDestinationClassifier(base.getKey());
                base.getKey().getNamespace().addNamespaceElement(association);
            }
        }
        // Clearing the map stops a second call from adding the associations again.
        bases.clear();
        while (!sources.isEmpty())
        {
            // Each pass takes the first entry that remains, because connect removes entries,
            // including those of other views through recursion. Iterating over the map directly
            // while that happens would throw ConcurrentModificationException.
            connect(sources.keySet().iterator().next());
        }
    }

    private void connect(MIRAttribute attribute)
    {
        // Removing the entry first marks the field as done. A later or recursive visit then finds
        // no source and returns at once, and this also ends loops between views.
        String[] source = sources.remove(attribute);
        MIRClassifier classifier = source == null ? null : find(source[0]);
        if (classifier == null) return;
        for (MIRFeature feature : classifier.getFeatures())
        {
            // Only the first feature whose name matches FIELDNAME is used.
            if (!feature.getName().equals(source[1])) continue;
            // a field of another view gets its own source first
            if (feature instanceof MIRAttribute) connect((MIRAttribute) feature);
            // The source feature is the field of a view that was just connected, or the field of a
            // table, and its type is copied from there.
            attribute.setType((MIRConcreteType) feature.getType());
            MIRFeatureMap map = new MIRFeatureMap();
            map.setName(attribute.getName());
            map.addDestinationFeature(attribute);
            if (!map.addSourceFeature(feature)) MBI_SAPR3.DBG_CANNOT_ADD_TWICE.log(feature.getName(), map.getName());
            return;
        }
    }

    /** Applies the record when it belongs to the current view; keeps its place for the merge result. */
    private boolean applies(String[] strs)
    {
        // A detail record's first field is the name of the view it belongs to.
        last = place(strs, tryGetValue(strs, 0));
        return last == Place.APPLY;
    }

    /** The imported table, else view, of that name; null when unknown or deleted. */
    private static MIRClassifier find(String name)
    {
        MIRObject found = lookup(R3ObjectType.Table, name);
        if (found == null) found = lookup(R3ObjectType.View, name);
        // A registered object that sits in no namespace is treated as missing.
        return found instanceof MIRClassifier && ((MIRClassifier) found).getNamespace() != null
                ? (MIRClassifier) found : null;
    }
}
