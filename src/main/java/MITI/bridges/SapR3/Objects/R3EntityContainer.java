package MITI.bridges.SapR3.Objects;

import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectId;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRNamespaceElement;

/**
 * Base of the containers whose objects (function groups, programs, classes, transactions) are subject
 * areas in their SAP package, importing the tables and views they use.
 */
public abstract class R3EntityContainer extends R3ObjectContainerBase
{
    private final R3ObjectType type;
    private final R3RepositoryStructure header;
    /** The subject area of the current header record; null when it is left out. */
    protected MIRDesignPackage current;

    protected R3EntityContainer(String kind, R3ObjectType type, R3RepositoryStructure header)
    {
        super(kind);
        this.type = type;
        this.header = header;
    }

    @Override
    protected R3RepositoryStructure headerStructure()
    {
        return header;
    }

    /** Prefixed with the object type, as detail records shared by several types are keyed. */
    @Override
    protected String headerKey(String[] strs)
    {
        // A class and a program of the same name get different keys.
        return type.code + tryGetValue(strs, 0);
    }

    /** Creates the subject area of a header record (name, package, description) in its package. */
    protected void initEntity(String[] strs)
    {
        // Set even for an object left out, so its detail records still match a header and are
        // skipped.
        setCurrentHeader(strs);
        MIRDesignPackage pkg = lookup(R3ObjectType.Package, tryGetValue(strs, 1));
        // Cleared first, so details of a left-out object never go to the previous subject area.
        current = null;
        // The package is not imported: the object is left out and not counted.
        if (pkg == null) return;
        current = new MIRDesignPackage();
        current.setName(tryGetValue(strs, 0));
        current.setDescription(tryGetValue(strs, 2));
        pkg.addNamespaceElement(current);
        R3ObjectManager.getInstance().register(new R3ObjectId(type, current.getName()), current);
        imported++;
    }

    /** Imports the table or view of that type and name, if any; returns whether there is one. */
    protected boolean addImport(R3ObjectType type, String name)
    {
        MIRNamespaceElement element = lookup(type, name);
        // current must not be null; callers check it.
        if (element != null) current.addImportedNamespaceElement(element);
        return element != null;
    }

    /** A D010TAB (table) or D010VIEW (view) record: OBJTYPE, OBJNAME, name. */
    protected boolean initEntityElement(String[] strs, R3ObjectType type)
    {
        // OBJTYPE + OBJNAME builds the same key as headerKey for a record of this object type.
        Place place = place(strs, tryGetValue(strs, 0) + tryGetValue(strs, 1));
        // Details of a left-out object are consumed but not applied.
        if (place == Place.APPLY && current != null) addImport(type, tryGetValue(strs, 2));
        return place != Place.STOP;
    }
}
