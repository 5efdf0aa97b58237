/*
 * Each repository structure the import reads, paired with the table name its records come from.
 * For example, TableName() on Table gives DD02L.
 */
package MITI.bridges.SapR3.Objects;

/**
 * The SAP repository structures the bridge reads, each with the table (file) that holds its records.
 */
public enum R3RepositoryStructure
{
    SoftwareComponents("CVERS"),
    Hierarchies("HIERARCHIES"),
    ApplicationComponent("DF14L"),
    ApplicationComponentHierarchy("DF14_TREE"),
    Package("TDEVC"),
    Domain("DD01L"),
    DomainValues("DD07L"),
    DataElement("DD04L"),
    Documentation("DOKTL"),
    TablePackageIndex("TADIR_TABL"),
    Table("DD02L"),
    TableField("DD03L"),
    /**
     * R3TableIndexes orders its index field records by the records of this structure.
     */
    SecondaryIndexHeader("DD12L"),
    SecondaryIndexesField("DD17S"),
    ForeignKeyField("DD05S"),
    ViewsDirectory("TADIR_VIEW"),
    /**
     * R3Views orders its table, field, condition and source records by this structure.
     */
    AggregateHeader("DD25L"),
    ViewsTables("DD26S"),
    AggregateField("DD27S"),
    ViewsCondition("DD28S"),
    ViewsSource("DDDDLSRC"),
    FunctionGroup("TLIBG"),
    FunctionGroupDocumentation("TLIBG_DOC"),
    EntityTables("D010TAB"),
    EntityViews("D010VIEW"),
    Function("FUPARAREF"),
    Program("TRDIR"),
    Class("SEOCLASS"),
    Transaction("TSTC"),
    TransactionPrograms("TSTC_PROG"),
    TransactionParameters("TSTCP"),
    IDoctypes("EDSAPPL"),
    BaseIDoctypes("IDOCSYN");

    private final String tableName;

    R3RepositoryStructure(String tableName)
    {
        this.tableName = tableName;
    }

    public String TableName()
    {
        return tableName;
    }
}
