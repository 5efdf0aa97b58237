/*
 * Turns table records into store-model classes. Each table record makes a class in the root
 * schema, registers it as TABL_name and makes it the current table; the following field records
 * fill it, and initTableDirectories and createCandidateKey finish it. Foreign key records come
 * grouped by TABNAME-FIELDNAME: initForeignKeys gathers one group, and makeFK turns it into a
 * foreign key and an association when the next group starts. makeFK finds both tables and the
 * check table's primary key through the object registry, so it only succeeds after those tables
 * and keys exist.
 */
package MITI.bridges.SapR3.Objects;

import MITI.bridges.SapR3.Import.DatatypeMapper;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectId;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectType;
import MITI.messages.MIRSapR3.MBI_SAPR3;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRStoreModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Tables (DD02L) as classes with their fields (DD03L), primary keys and foreign keys (DD05S).
 */
public class R3Tables extends R3ObjectContainerBase
{
    /**
     * The table that the field, key and directory steps work on; initTable sets it, and the next
     * table record replaces it.
     */
    private MIRClass table;
    /**
     * Key fields of the current table in record order, gathered by initTableField and emptied by
     * createCandidateKey.
     */
    private final List<MIRAttribute> keyFields = new ArrayList<>();
    /**
     * Records of the foreign key being gathered; makeFK puts a fresh list here for each new key.
     */
    private List<String[]> fkFields = new ArrayList<>();

    public R3Tables()
    {
        super("tables");
    }

    @Override
    protected R3RepositoryStructure headerStructure()
    {
        return R3RepositoryStructure.Table;
    }

    public void initTablePackage(String[] strs, Map<String, String> packageIndex)
    {
        // Maps the table name in column 0 to its package name in column 1; a later record for the
        // same table overwrites the earlier one.
        packageIndex.put(tryGetValue(strs, 0), tryGetValue(strs, 1));
    }

    /** Makes the table in the root schema; it becomes the current table. */
    public void initTable(String[] strs, MIRStoreModel model)
    {
        table = new MIRClass();
        table.setName(tryGetValue(strs, 0));
        table.setDescription(tryGetValue(strs, 1));
        for (MIRDatabaseSchema schema : model.getDataPackages())
        {
            // Every schema with an empty name receives the table, and it stays there unless
            // initTableDirectories moves it.
            if (schema.getName().isEmpty()) schema.addNamespaceElement(table);
        }
        // The id, such as TABL_ZORDER, also becomes the table's native id, and lookups and foreign
        // keys find the table by it.
        R3ObjectManager.getInstance().register(new R3ObjectId(R3ObjectType.Table, table.getName()), table);
        setCurrentHeader(strs);
        imported++;
    }

    /** Moves the current table into its package, when known. */
    public void initTableDirectories(Map<String, String> packageIndex, MIRStoreModel model)
    {
        // When the index has no package for the table, or the lookup finds none, the table keeps
        // its place in the root schema.
        R3DesignPackage pkg = lookup(R3ObjectType.Package, packageIndex.get(table.getName()));
        if (pkg != null) pkg.addNamespaceElement(table);
    }

    public boolean initTableField(String[] strs, MIRStoreModel model, DatatypeMapper mapper)
    {
        // place decides from the record and its table name in column 0 whether to apply the
        // record, pass it by or stop; only STOP makes this return false.
        Place place = place(strs, tryGetValue(strs, 0));
        if (place == Place.APPLY)
        {
            MIRAttribute field = new MIRAttribute();
            field.setName(tryGetValue(strs, 1));
            // Column 2 must hold a decimal integer, or Integer.parseInt throws
            // NumberFormatException.
            field.setPosition(Integer.parseInt(tryGetValue(strs, 2)));
            // 'X' in column 8 marks the field not null; any other value, blank included, leaves it
            // optional.
            field.setOptional(!"X".equals(tryGetValue(strs, 8)));
            field.setDescription(tryGetValue(strs, 9));
            // A field with a known data element in column 4 takes that element's type; otherwise
            // the mapper builds one from columns 5 to 7.
            MIRDerivedType type = lookup(R3ObjectType.DataElement, tryGetValue(strs, 4));
            field.setType(type != null ? type
                    : mapper.getFieldType(model, tryGetValue(strs, 5), tryGetValue(strs, 6), tryGetValue(strs, 7)));
            table.addFeature(field);
            // 'X' in column 3 puts the field into the primary key, in the order the records
            // arrive.
            if ("X".equals(tryGetValue(strs, 3))) keyFields.add(field);
        }
        return place != Place.STOP;
    }

    /** The primary key of the current table from its key fields, when it has any. */
    public void createCandidateKey()
    {
        if (!keyFields.isEmpty())
        {
            MIRCandidateKey key = new MIRCandidateKey();
            key.setName(table.getName());
            keyFields.forEach(key::addAttribute);
            table.addCandidateKey(key);
        }
        // Cleared in every case, so the next table starts with no key fields.
        keyFields.clear();
    }

    /** Collects the records of one foreign key (TABNAME-FIELDNAME); returns its name. */
    public String initForeignKeys(String relName, String[] strs, MIRStoreModel model)
    {
        String name = tryGetValue(strs, 0) + "-" + tryGetValue(strs, 1);
        // A record with the same name extends the pending key; any other name builds the pending
        // key and opens a new one. The caller passes the returned name back as relName, and the
        // last group is built only by a further makeFK call, such as makeFK(null).
        if (name.equals(relName)) fkFields.add(strs);
        else makeFK(strs);
        return name;
    }

    /** Builds the pending foreign key, then starts the next one with the given record (null: none). */
    public void makeFK(String[] next)
    {
        // Swapped before any check, so an early return below still drops the pending records and
        // keeps the next one.
        List<String[]> records = fkFields;
        fkFields = new ArrayList<>();
        if (next != null) fkFields.add(next);
        if (records.isEmpty()) return;
        String[] first = records.get(0);
        String tabname = tryGetValue(first, 0);
        String name = tabname + "-" + tryGetValue(first, 1);
        String checkTable = tryGetValue(first, 4);
        MIRClass source = lookup(R3ObjectType.Table, tabname);
        MIRClass check = lookup(R3ObjectType.Table, checkTable);
        // When the source or check table was never registered, the key is dropped without a
        // message.
        if (source == null || check == null) return;
        MIRForeignKey fk = new MIRForeignKey();
        fk.setName(name);
        // Orders by the position in column 6: records at 0003, 0002 and 0001 for CUSTNO, a quoted
        // constant and MANDT are read as MANDT, constant, CUSTNO.
        records.sort(Comparator.comparingInt(strs -> Integer.parseInt(tryGetValue(strs, 6))));
        for (String[] strs : records)
        {
            String forTable = tryGetValue(strs, 2);
            String forKey = tryGetValue(strs, 3);
            MIRAttribute field = field(source, forKey);
            // '*' or a quoted constant stands for a fixed value, not a field, so the record adds
            // no attribute and is only logged.
            if (forTable.equals("*") || forTable.startsWith("'"))
            {
                MBI_SAPR3.DBG_FK_WITH_GENERICVALUE_ISNOT_SUPPORTED.log(name, tabname);
            }
            else if (!forTable.equals(tabname))
            {
                MBI_SAPR3.DBG_MULTISTRUCTURED_FK_ISNOT_SUPPORTED.log(name, tabname);
            }
            else if (field == null)
            {
                MBI_SAPR3.WRN_NO_FK_FIELD.log(forKey, tabname, checkTable, name);
            }
            else if (!fk.addAttribute(field))
            {
                MBI_SAPR3.WRN_FK_FIELD_DUPLICATION.log(name, forKey, tryGetValue(strs, 5));
            }
        }
        // Only the field count is compared with the check table's first candidate key. Against key
        // (MANDT, CUSTNO), the records MANDT, 'EUR' and CUSTNO give two fields and pass, while
        // MANDT plus a missing KUNNR give one, and the key is dropped.
        if (check.getCandidateKeys().isEmpty()
                || check.getCandidateKeys().first().getAttributes().size() != fk.getAttributes().size())
        {
            MBI_SAPR3.WRN_FK_FIELD_INCOMPLETE.log(name);
            return;
        }
        fk.setAssociatedClass(source);
        fk.setCandidateKey(check.getCandidateKeys().first());
        MIRAssociation association = new MIRAssociation();
        association.setName(name);
        addRole(association, check, "1");
        // The check table gets multiplicity 1 and the source table 0..*; only the source role
        // carries the foreign key.
        addRole(association, source, "0..*").setForeignKey(fk);
        // Goes into the source table's namespace, which is its package if initTableDirectories
        // moved it and the root schema otherwise.
        source.getNamespace().addNamespaceElement(association);
    }

    private static MIRAssociationRole addRole(MIRAssociation association, MIRClass mirClass, String multiplicity)
    {
        MIRAssociationRole role = new MIRAssociationRole();
        role.setAssociatedClass(mirClass);
        role.setMultiplicity(multiplicity);
        association.addAssociationRole(role);
        return role;
    }

    /** The field of that name, or null. */
    static MIRAttribute field(MIRClass table, String name)
    {
        for (MIRFeature feature : table.getFeatures())
        {
            // Exact, case-sensitive match on the name; the first matching feature wins.
            if (feature.getName().equals(name)) return (MIRAttribute) feature;
        }
        return null;
    }
}
