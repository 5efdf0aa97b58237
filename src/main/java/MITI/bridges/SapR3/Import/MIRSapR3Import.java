/*
 * Reads metadata from an SAP system's repository, live through SapR3Client or from offline files
 * under the metadata path, and turns it into MIR models. run builds a full MIRStoreModel: system
 * info first, then application components and packages, then the subset filter, then domains, data
 * elements, tables, views, optional function groups and modules, optional IDocs, optional
 * programs, then classes and transactions, and finally type cleanup. browse builds only a
 * directory model of components and packages, and test checks the connection or the offline files
 * and filter ids. processOptions must run first in each entry point, because it fills the static
 * R3BridgeHelper fields and creates sapR3Client, which every reader uses. The per-kind container
 * fields keep indexes that later steps look up, and run releases them once the import finishes.
 */
package MITI.bridges.SapR3.Import;

import MITI.MIRException;
import MITI.bridges.SapJCo.ObjectIterator;
import MITI.bridges.SapR3.Objects.R3ApplicationComponents;
import MITI.bridges.SapR3.Objects.R3ApplicationComponents_DStructure;
import MITI.bridges.SapR3.Objects.R3ApplicationComponents_Store;
import MITI.bridges.SapR3.Objects.R3BaseIDoctypes;
import MITI.bridges.SapR3.Objects.R3Classes;
import MITI.bridges.SapR3.Objects.R3DataElements;
import MITI.bridges.SapR3.Objects.R3DesignPackage;
import MITI.bridges.SapR3.Objects.R3Domains;
import MITI.bridges.SapR3.Objects.R3FunctionGroups;
import MITI.bridges.SapR3.Objects.R3FunctionModules;
import MITI.bridges.SapR3.Objects.R3IDoctypes;
import MITI.bridges.SapR3.Objects.R3ObjectContainerBase;
import MITI.bridges.SapR3.Objects.R3ObjectManager;
import MITI.bridges.SapR3.Objects.R3Packages;
import MITI.bridges.SapR3.Objects.R3Packages_DStructure;
import MITI.bridges.SapR3.Objects.R3Packages_Store;
import MITI.bridges.SapR3.Objects.R3Programs;
import MITI.bridges.SapR3.Objects.R3RepositoryStructure;
import MITI.bridges.SapR3.Objects.R3SystemInfo;
import MITI.bridges.SapR3.Objects.R3TableIndexes;
import MITI.bridges.SapR3.Objects.R3Tables;
import MITI.bridges.SapR3.Objects.R3Transactions;
import MITI.bridges.SapR3.Objects.R3Views;
import MITI.bridges.bridgelib.MIRModelFix;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRSapR3.MBI_SAPR3;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDiagram;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRJoinRole;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRSQLViewAssociation;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.MIR_Object;
import MITI.util.MiscParams;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;

/**
 * This bridge reads SAP system repository and converts its metadata into
 * MIR.
 */
public class MIRSapR3Import extends JavaBridge implements Browse, ModelImport, ModelTest
{
    /**
     * Is used in the processing of Subject Areas only
     */
    public class PackageSearcher implements MIR_Object.MIRTraversalOperation
    {
        /**
         * Native id to match, and the first design package found with it; _result stays null until
         * a match is seen.
         */
        private String _id;
        private MIRDesignPackage _result;

        public PackageSearcher(String nativeId)
        {
            _id = nativeId;
        }

        /**
         * Returns true to descend into an object and false to skip it. Once a match is stored,
         * every later call returns false, so the search winds down after the first hit in depth
         * order.
         */
        @Override
        public boolean traverse(MIRObject object) throws MIRException
        {
            if (_result != null) return false; // stop

            // Objects of element type 218 are descended into without being tested, so packages
            // nested below them are reached.
            if (object.isInstanceOf((short) 218))
            {
                return true; // keep traverse
            }

            // Type 9 objects are cast to MIRDesignPackage and compared by native id; a
            // non-matching package is still descended into so its sub-packages get searched.
            if (object.isInstanceOf((short) 9))
            {
                MIRDesignPackage pack = (MIRDesignPackage) object;
                if (pack.getNativeId().equals(_id))
                {
                    _result = pack;
                    return false; // stop
                }
                else return true;
            }
            // Any other kind of object is neither matched nor descended into.
            return false;
        }

        @Override
        public void pre_process(MIRObject object, boolean flag)
                throws MIRException {}

        @Override
        public void post_process(MIRObject object) throws MIRException {}

        /**
         * Returns null when the traversal found no package with the id, and callers must check for
         * that.
         */
        public MIRDesignPackage getResult()
        {
            return _result;
        }
    }

    /**
     * Static holder for connection and filter settings. Being static, the values are shared by
     * every bridge instance in the process, and each processOptions call overwrites them.
     */
    public static class R3BridgeHelper
    {
        /**
         * parameterMetadataFilter is null when no subset was given; otherwise it holds the
         * distinct ids split from the subset option.
         */
        public static String parameterMetadataPath;
        public static Collection<String> parameterMetadataFilter;

        public static String parameterServer = "";
        public static String parameterRouter = "";
        public static String parameterSystemNumber = "";
        /**
         * Used when the customization string has no -function entry.
         */
        public static String parameterFunctionName = "Z_MITI_DOWNLOAD";
        public static String parameterClient = "";
        public static String parameterUsername = "";
        public static String parameterPassword = "";
        public static String parameterLanguage = "";

        /**
         * Set from the -backup customization entry and passed on to SapR3Client.
         */
        public static String dumpPath = ""; // Dump path
    }

    /**
     * Containers that collect and index the repository objects during run. Each import step fills
     * one, and later steps may look up what earlier ones stored, so run keeps their order. run
     * clears and nulls them at the end.
     */
    private R3ApplicationComponents<R3DesignPackage> applicationComponents = new R3ApplicationComponents_Store();
    private R3Packages<R3DesignPackage> packages                           = new R3Packages_Store();
    private R3Domains domains                                              = new R3Domains();
    private R3DataElements dataElements                                    = new R3DataElements();
    private R3Tables tables                                                = new R3Tables();
    private R3TableIndexes tableIndexes                                    = new R3TableIndexes();
    private R3Views views                                                  = new R3Views();
    private R3FunctionGroups functionGroups                                = new R3FunctionGroups();
    private R3Programs programs                                            = new R3Programs();
    private R3Classes classes                                              = new R3Classes();
    private R3Transactions transactions                                    = new R3Transactions();
    private R3FunctionModules functions                                    = new R3FunctionModules();
    private R3BaseIDoctypes baseIDoctypes                                  = new R3BaseIDoctypes();
    private R3IDoctypes IDoctypes                                          = new R3IDoctypes();

    /**
     * Passed to the SapR3Client constructor along with the row limit below.
     */
    private final static String FUNCTION_MODULE_VERSION = "7";

    /**
     * Row cap handed to SapR3Client: two million rows.
     */
    private final static int MAX_ROW_COUNT = 2000000;
    private String connectionFilePath = "";

    /**
     * Set inside run; test and browse do not assign these.
     */
    private MIRLogger log;
    private MIRDataTypeConverter mirTypeConverter;
    private DatatypeMapper datatypeMapper;

    /**
     * Created anew by each processOptions call and released through cleanup in the finally block
     * of every entry point.
     */
    private SapR3Client sapR3Client;
    private final String modelName = "SAP ERP Instance";

    /**
     * Start true and can only be switched off by the matching -skip customization entries in
     * processOptions.
     */
    private boolean importIDocs = true;
    private boolean importPrograms = true;
    private boolean importFunctionGroups = true;

    /**
     * Runs the full import in a fixed order. Packages must exist before
     * Subsetter.selectDesignPackages, and the subset must be selected before views are read, since
     * importViews drops views whose package is not selected. readSoftwareComponents runs after
     * readSystemInformation and overwrites the tool version it set.
     */
    @Override
    public MIRStoreModel run(BridgeOptions options) throws MIRException
    {
        // Must come first: it creates sapR3Client from the options.
        processOptions(options);

        try
        {
            // In offline mode no connection is opened; the client reads the metadata files
            // instead.
            if(!sapR3Client.isOfflineMode())
            {
                sapR3Client.connectToSapR3();
            }
            // Checked in both modes, before any metadata is read.
            sapR3Client.checkMITIFunctionModuleVersion();

            log = MIRLogger.getLogger();
            // Type converter for the SAP_R3 data store at version 1.0.0, wrapped by the
            // DatatypeMapper that the type-creating readers receive.
            MIRDataStoreVersion version = new MIRDataStoreVersion("SAP_R3", 1, 0, 0);
            mirTypeConverter = new MIRDataTypeConverter(version, "SAP_R3");

            MIRStoreModel mirModel = new MIRStoreModel();
            // The origin is added before readSystemInformation and readSoftwareComponents, which
            // fetch it from the model and fill in source, tool name and version.
            MIRMetadataOrigin metadataOrigin = generateMetadataOrigin();
            metadataOrigin.setProfileId(ProfileIds.SAP_ERP_CENTRAL_COMPONENT__SAP_ERP_CENTRAL_COMPONENT);
            metadataOrigin.setEncoding("UTF-8");
            mirModel.addMetadataOrigin(metadataOrigin);
            mirModel.setStoreType((byte) 0);
            mirModel.setSystemType(modelName);

            // Created here because it needs the converter from just above; domains, data elements,
            // tables, functions and IDocs all use it.
            datatypeMapper = new DatatypeMapper(mirTypeConverter);

            // 1. Read the SAP system version and set it to the MIR model.
            readSystemInformation(mirModel);
            // 2. read software components - get the SAP/ERP version properly
            readSoftwareComponents(mirModel);
            
            // A root database schema is added ahead of components and packages.
            MIRDatabaseSchema rootSchema = new MIRDatabaseSchema();
            rootSchema.setName("");
            mirModel.addDataPackage(rootSchema);
            
            // 2'. Read SAP hierarchy, components and its relations
            MBI_SAPR3.STS_IMPORT_APPCOMPONENTS.log();
            // Uses the instance container, not a DStructure one as browse does, so the components
            // stay indexed for the later steps.
            importApplicationComponents(applicationComponents, mirModel);

            // 3. Read SAP packages
            MBI_SAPR3.STS_IMPORT_PACKAGES.log();
            // Packages must be in the model before the subset selection that follows.
            importPackages(packages, mirModel);

            // 4. Filter the packages if the user has selected only a few package for import
            Subsetter.selectDesignPackages(mirModel);

            // 5. Read SAP data types
            MBI_SAPR3.STS_IMPORT_DOMAINS.log();
            // Domains come before data elements and tables, whose readers receive the same
            // datatypeMapper.
            importDomains(mirModel);

            MBI_SAPR3.STS_IMPORT_DATAELEMENTS.log();
            importDataElements(mirModel);

            // 6. Read SAP tables
            MBI_SAPR3.STS_IMPORT_TABLES.log();
            // See importTables for the table, index and foreign-key passes.
            importTables(mirModel);

            // 7. Read SAP views
            MBI_SAPR3.STS_IMPORT_VIEWS.log();
            importViews(mirModel);

            // 8. Read SAP function groups and function modules
            if(importFunctionGroups) {
                MBI_SAPR3.STS_IMPORT_FUNCTIONGROUPS.log();
                // Function modules are read only along with function groups; -functiongroups.skip
                // turns both off.
                importFunctionGroups(mirModel, this);

                MBI_SAPR3.STS_IMPORT_FUNCTIONS.log();
                importFunctionModules(mirModel, this);
            }

            // Turned off by -idocs.skip; programs likewise by -programs.skip.
            if(importIDocs) {
                // 9. Read SAP IDocs
                MBI_SAPR3.STS_IMPORT_IDOCTYPES.log();
                importIDocs(mirModel);
            }

            if (importPrograms) {
                MBI_SAPR3.STS_IMPORT_PROGRAMS.log();
                importPrograms(mirModel);
            }
            
            // Classes and transactions are always imported; no skip entry covers them.
            MBI_SAPR3.STS_IMPORT_CLASSES.log();
            importClasses(mirModel);

            MBI_SAPR3.STS_IMPORT_TRANSACTIONS.log();
            importTransactions(mirModel);

            MBI_SAPR3.STS_CLEANUP_MODELS.log();
            // Each index is cleared and the field nulled so the collected objects can be freed
            // before the cleanup passes.
            applicationComponents.clearIndex();
            applicationComponents = null;

            packages.clearIndex();
            packages = null;
            domains.clearIndex();
            domains = null;
            dataElements.clearIndex();
            dataElements = null;
            tables.clearIndex();
            tables = null;
            tableIndexes.clearIndex();
            tableIndexes = null;
            views.clearIndex();
            views = null;
            functionGroups.clearIndex();
            functionGroups = null;
            programs.clearIndex();
            programs = null;
            transactions.clearIndex();
            transactions = null;
            classes.clearIndex();
            classes = null;

            // Unused types are removed first, then Subsetter.cleanupModel prunes the model, and
            // MIRModelFix deletes invalid objects last.
            cleanupDataTypes(mirModel);
            Subsetter.cleanupModel(mirModel);

            MIRModelFix modelFix = new MIRModelFix(log);
            modelFix.deleteInvalidObjects(mirModel);

            MBI_SAPR3.STS_COMPLETED.log();
            return mirModel;
        }
        finally
        {
            // Runs on success and on exception, so the connection or files are released either
            // way.
            sapR3Client.cleanup();
        }
    }

    /**
     * Reads IDoc types and then base IDoc types through the IDoctypes and baseIDoctypes
     * containers.
     */
    private void importIDocs(MIRStoreModel mirModel) throws MIRException
    {
        // Import IDocs
        ObjectIterator iteratorIDocs = sapR3Client.getIterator(R3RepositoryStructure.IDoctypes);
        // Both iterators are obtained up front, but the base iterator is opened only after the
        // IDoc iterator is closed.
        ObjectIterator iteratorBaseIDocs = sapR3Client.getIterator(R3RepositoryStructure.BaseIDoctypes);

        iteratorIDocs.open(false);

        // The IDoctypes schema is created only when at least one IDoc row exists; with none, no
        // schema is added.
        if (iteratorIDocs.hasNext())
        {
            MIRDatabaseSchema docSchema = new MIRDatabaseSchema();
            docSchema.setName("IDoctypes");
            mirModel.addDataPackage(docSchema);
        }

        while (iteratorIDocs.hasNext())
        {
            String [] strs = (String[]) iteratorIDocs.next();
            IDoctypes.initIDoc(strs, mirModel, datatypeMapper);
        }

        iteratorIDocs.close();

        // Import Base IDocs
        iteratorBaseIDocs.open(false);
        // Each base IDoc row goes to initBaseIDoc, which also receives the model and the type
        // mapper.
        while (iteratorBaseIDocs.hasNext())
        {
            String [] strs = (String[]) iteratorBaseIDocs.next();
            baseIDoctypes.initBaseIDoc(strs, mirModel, datatypeMapper);
        }
        iteratorBaseIDocs.close();
    }

    /**
     * Streams every function module row into the functions container; the second parameter is not
     * read here.
     */
    private void importFunctionModules(MIRStoreModel mirModel, MIRSapR3Import sapR3Import) throws MIRException
    {
        ObjectIterator iteratorFunctions = sapR3Client.getIterator(R3RepositoryStructure.Function);

        // Import function modules
        iteratorFunctions.open(false);
        while (iteratorFunctions.hasNext())
        {
            String [] strs = (String[]) iteratorFunctions.next();
            functions.initFunction(strs, mirModel, datatypeMapper);
        }
        iteratorFunctions.close();
    }

    /**
     * Returns false on the first failed check and true when all pass. Offline mode checks the
     * metadata folder, that each repository structure has records, and that every subset id
     * resolves. Online mode connects, reads system info and checks the function module.
     */
    @Override
    public boolean test(BridgeOptions options) throws MIRException
    {
        processOptions(options);

        try
        {
            // Offline checks read files only; no connection is attempted.
            if (sapR3Client.isOfflineMode())
            {
                // Declare the test failed if the folder doesn't exist.
                if (!(new File(R3BridgeHelper.parameterMetadataPath)).exists())
                {
                    BLIB.ERR_MISSING_REQUIRED_FILE.log(R3BridgeHelper.parameterMetadataPath);
                    return false;
                }

                // Reading system info and checking the module version run before the per-file
                // checks, so a failure there surfaces before any file is checked.
                sapR3Client.getSystemInfo();
                sapR3Client.checkMITIFunctionModuleVersion();

                // Every R3RepositoryStructure value is checked, including ones that run never
                // reads, and each iterator is closed right after its check.
                for (R3RepositoryStructure repo : R3RepositoryStructure.values())
                {
                    ObjectIterator iterator = sapR3Client.getIterator(repo);
                    boolean hasRecords = iterator.check();
                    iterator.close();
                    // Declare the test failed if one of the files doesn't exist.
                    if (!hasRecords)
                    {
                        // Builds the path reported as missing; for example, metadata path C:\meta
                        // and a table name T give C:\meta\T.txt on Windows.
                        String fileName = String.format("%s%s%s.txt", R3BridgeHelper.parameterMetadataPath, File.separator, repo.TableName());
                        MBI_SAPR3.ERR_SOURCEFILE_ISUNAVAILABLE.log(fileName);
                        return false;
                    }
                }

                // Test filter correctness - just silently combine all items to the root level
                MIRDirectoryStructureModel mirModel = new MIRDirectoryStructureModel();
                // Components and packages are read into a throwaway directory model with the
                // DStructure containers, so the instance containers used by run are untouched.
                importApplicationComponents(new R3ApplicationComponents_DStructure(), mirModel);
                importPackages(new R3Packages_DStructure(), mirModel);

                // With no subset option the filter is null and this check is skipped.
                if (R3BridgeHelper.parameterMetadataFilter != null)
                {
                    for (String id : R3BridgeHelper.parameterMetadataFilter)
                    {
                        // Each id is parsed into an R3ObjectId and looked up in the
                        // R3ObjectManager singleton after the components and packages above were
                        // read; a null result fails the test.
                        if (R3ObjectManager.getInstance().getObject(new R3ObjectManager.R3ObjectId(id)) == null) // invalid filter string
                        {
                            MBI_SAPR3.ERR_CONTENT_ISCORRUPTED.log(id);
                            return false;
                        }
                    }
                }
            }
            else
            {
                // Test connection only;
                sapR3Client.connectToSapR3();
                // Online mode checks only that the connection works, that system info can be read
                // and that the function module version passes.
                sapR3Client.getSystemInfo();
                sapR3Client.checkMITIFunctionModuleVersion();
            }
        }
        finally
        {
            // The client is cleaned up even when a check throws.
            sapR3Client.cleanup();
        }
        return true;
    }

    /**
     * Builds a directory model of application components and packages for the user to choose from;
     * the path argument is not read.
     */
    @Override
    public MIRDirectoryStructureModel browse(String path, BridgeOptions options) throws MIRException
    {
        processOptions(options);

        // Created outside the try so the partly filled model can be returned after the finally
        // block.
        MIRDirectoryStructureModel mirModel = new MIRDirectoryStructureModel();

        try
        {
            // Same connect-then-check sequence as run.
            if(!sapR3Client.isOfflineMode())
            {
                sapR3Client.connectToSapR3();
            }
            sapR3Client.checkMITIFunctionModuleVersion();

            mirModel.setName(modelName);
            mirModel.setImportDate(MIRDate.getCurrentDate());

            MIRMetadataOrigin metadataOrigin = generateMetadataOrigin();
            mirModel.addMetadataOrigin(metadataOrigin);
            // Browse uses its own profile id, different from the one run sets.
            mirModel.getMetadataOrigin().setProfileId(ProfileIds.SAP_ERP_CENTRAL_COMPONENT__SAP_ECC_BROWSE);

            // 1. Read the SAP system version and set it to the MIR model.
            readSystemInformation(mirModel);
            // 2. Read SAP hierarchy, components and its relations
            importApplicationComponents(new R3ApplicationComponents_DStructure(), mirModel);
            // 3. Read SAP packages
            importPackages(new R3Packages_DStructure(), mirModel);
        }
        finally
        {
            // Cleanup runs before the model is returned and also on exception.
            sapR3Client.cleanup();
        }

        return mirModel;
    }

    /**
     * Copies bridge options into the static R3BridgeHelper fields, parses the customization string
     * and builds a new SapR3Client from the result. Every entry point calls it first.
     */
    private void processOptions(BridgeOptions options) throws MIRException
    {
        // The true/false second argument of getValue differs per option; the data path and router
        // are read with false.
        R3BridgeHelper.parameterMetadataPath = options.getValue(MBI_SAPR3.BP_DATA_PATH, false);

        String value = options.getValue(MBI_SAPR3.BP_REPOSITORY_SUBSET, false);
        // Reset on every call so a filter from an earlier call does not survive a call without
        // one.
        R3BridgeHelper.parameterMetadataFilter = null;
        if (value != null && value.length() > 0)
        {
            // Splitting on ";" drops trailing empty items and duplicates collapse in the set:
            // "A;B;A;" gives {A, B}.
            R3BridgeHelper.parameterMetadataFilter = new HashSet<String>(Arrays.asList(value.split(";")));
        }

        R3BridgeHelper.parameterServer = options.getValue(MBI_SAPR3.BP_ASHOST, true);
        R3BridgeHelper.parameterRouter = options.getValue(MBI_SAPR3.BP_ROUTER, false);
        R3BridgeHelper.parameterSystemNumber = options.getValue(MBI_SAPR3.BP_SYSTEM_NUMBER, true);
        R3BridgeHelper.parameterClient = options.getValue(MBI_SAPR3.BP_CLIENT, true);
        R3BridgeHelper.parameterUsername = options.getValue(MBI_SAPR3.BP_USERNAME, true);
        R3BridgeHelper.parameterPassword = options.getValue(MBI_SAPR3.BP_PASSWORD, true);
        R3BridgeHelper.parameterLanguage = options.getValue(MBI_SAPR3.BP_LANGUAGE, true);

        // The customization string holds the -backup, -jco.file, -function and skip entries read
        // below.
        MiscParams misc = MiscParams.parse(options.getValue(MBI_SAPR3.BP_CUSTOMIZATION, false));
        // Absent entries fall back to the defaults shown, so without -function the module name is
        // Z_MITI_DOWNLOAD.
        R3BridgeHelper.dumpPath = getMiscellaneous(misc, "-backup", "");
        connectionFilePath = getMiscellaneous(misc, "-jco.file", "");
        R3BridgeHelper.parameterFunctionName = getMiscellaneous(misc, "-function", "Z_MITI_DOWNLOAD");

        // These only clear flags; a call without the entries leaves earlier values in place.
        if (misc.contains("-idocs.skip")) importIDocs = false;
        if (misc.contains("-programs.skip")) importPrograms = false;
        if (misc.contains("-functiongroups.skip")) importFunctionGroups = false;

        // The client receives all connection values, the metadata and dump paths, the module name
        // and version, the row cap and the JCo file path.
        sapR3Client = new SapR3Client(R3BridgeHelper.parameterServer, R3BridgeHelper.parameterRouter,
                                      R3BridgeHelper.parameterSystemNumber, R3BridgeHelper.parameterClient,
                                      R3BridgeHelper.parameterUsername, R3BridgeHelper.parameterPassword,
                                      R3BridgeHelper.parameterLanguage, R3BridgeHelper.parameterFunctionName,
                                      R3BridgeHelper.dumpPath, R3BridgeHelper.parameterMetadataPath, FUNCTION_MODULE_VERSION, MAX_ROW_COUNT, connectionFilePath);
    }

    /**
     * Returns the MiscParams value for key, or defaultValue when the key is absent.
     */
    private String getMiscellaneous(MiscParams params, String key,  String defaultValue)
    {
        // Here we don't have to check for empty value. Even an empty string returned by MiscParams
        // is kept and overrides the default value.
        String value = params.getValue(key);
        return (value != null) ? value : defaultValue;
    }

    /**
     * Removes concrete types of element type 5 or 50 that no feature uses and no type derives
     * from, then repeats until a pass deletes nothing.
     */
    private void cleanupDataTypes(MIRStoreModel mirModel)
    {
        // Candidates are collected first and deleted in a second loop, so the model's type set is
        // not changed while it is being iterated.
        Set typesToDelete = new HashSet();

        // The raw double cast lets the untyped set returned by getTypes be iterated as MIRType.
        for (MIRType type : (SortedSet<MIRType>) (SortedSet) mirModel.getTypes())
        {
            if (type.getElementType() == 5 ||
                type.getElementType() == 50)
            {
                MIRConcreteType concreteType = (MIRConcreteType) type;
                // A type qualifies only when both its feature count and its derived type count are
                // zero.
                if (concreteType.getFeatureCount() == 0 && concreteType.getDerivedTypeCount() == 0)
                {
                    typesToDelete.add(type);
                }
            }
        }

        // Each type is removed from the model and then deleted.
        for (Iterator iter = typesToDelete.iterator(); iter.hasNext();)
        {
            MIRType mirType = (MIRType) iter.next();
            mirModel.removeType(mirType);
            mirType.delete();
        }

        // Recursion ends after a pass with an empty delete set. A chain of three unused types,
        // each derived from the next, needs at least three deleting passes and then one empty
        // pass.
        if (typesToDelete.size() > 0)
        {
            // we deleted some types - may be now some derived types do not have
            // a base type - we need to remove those too
            cleanupDataTypes(mirModel);
        }
    }
    
    /**
     * Builds application components in three passes: hierarchy rows become first-level packages,
     * component rows are registered, and hierarchy links build the component trees, which
     * importComponents then writes into the model. The container decides the model style: a Store
     * container for run, a DStructure container for browse and test.
     */
    private void importApplicationComponents(R3ApplicationComponents<?> components, MIRModel mirModel) throws MIRException
    {
        ObjectIterator iteratorHierarchy = sapR3Client.getIterator(R3RepositoryStructure.Hierarchies);
        // Hierarchies, components and packages are opened with true, unlike the object readers,
        // which open with false.
        iteratorHierarchy.open(true);
        while (iteratorHierarchy.hasNext())
        {
            components.initHierarchy((String[]) iteratorHierarchy.next());
        }
        iteratorHierarchy.close();
        // create the first level packages
        components.processHierarchies();

        // Component rows are read only after processHierarchies has run on the complete hierarchy
        // list.
        ObjectIterator iteratorComponent = sapR3Client.getIterator(R3RepositoryStructure.ApplicationComponent);
        iteratorComponent.open(true);
        while (iteratorComponent.hasNext())
        {
            components.initComponents((String[]) iteratorComponent.next());
        }
        iteratorComponent.close();

        // create the trees of components
        ObjectIterator iteratorComponentTree = sapR3Client.getIterator(R3RepositoryStructure.ApplicationComponentHierarchy);
        // Tree links come last, after every component they may refer to has been registered.
        iteratorComponentTree.open(true);
        while (iteratorComponentTree.hasNext())
        {
            components.initComponentTrees((String[]) iteratorComponentTree.next());
        }
        iteratorComponentTree.close();
        // finish is called after the import, once all three passes are complete.
        components.importComponents(mirModel);
        components.finish();
    }
    
    /**
     * Reads every package row and then builds the package hierarchy with processSubPackages.
     * Parents are linked only after all rows are read, so a package may appear before its parent
     * in the input.
     */
    private void importPackages(R3Packages<?> packages, MIRModel mirModel) throws MIRException
    {
        ObjectIterator iteratorPackages = sapR3Client.getIterator(R3RepositoryStructure.Package);

        // The package reader gets the model row by row; finish follows the hierarchy step.
        iteratorPackages.open(true);
        while (iteratorPackages.hasNext())
        {
            String[] strs = (String[]) iteratorPackages.next();
            packages.initPackage(strs, mirModel);
        }
        iteratorPackages.close();
        
        // create the package hierarchy
        packages.processSubPackages(mirModel);
        packages.finish();
    }

    /**
     * Reads tables in three passes: tables with their fields, then secondary indexes with their
     * fields, then foreign key fields. Field and index-field rows are merged with their parent
     * rows, which relies on each pair of streams being in the same key order.
     */
    private void importTables(MIRStoreModel mirModel) throws MIRException
    {
        // initOrderIndex receives the client before any table iterator is opened.
        tables.initOrderIndex(sapR3Client, false);
        ObjectIterator iteratorTables = sapR3Client.getIterator(R3RepositoryStructure.Table);
        ObjectIterator iteratorIndex = sapR3Client.getIterator(R3RepositoryStructure.TablePackageIndex);
        ObjectIterator iteratorTableField = sapR3Client.getIterator(R3RepositoryStructure.TableField);

        // Field and package-index iterators are opened before the table iterator.
        iteratorTableField.open(false);
        iteratorIndex.open(false);
        iteratorTables.open(false);
        // Read packages for tables
        // Create the TreeMap object
        TreeMap packageIndex = new TreeMap();

        // The table-to-package index is filled completely before any table is read, so each table
        // can find its package.
        while (iteratorIndex.hasNext())
        {
            String[] strs = (String[]) iteratorIndex.next();
            tables.initTablePackage(strs, packageIndex);
        }
        iteratorIndex.close();

        // For each table, initTable creates it, initTableDirectories assigns its directories from
        // the index, fields are merged in, and createCandidateKey follows.
        while (iteratorTables.hasNext())
        {
            String[] strs = (String[]) iteratorTables.next();

            // Knowing the dependencies of the tables the MIRPackage object is
            // assigned to the MIRTable object
            tables.initTable(strs, mirModel);

            // Tables are read regardless of the package selection
            tables.initTableDirectories(packageIndex, mirModel);

            // Read the fields for the table.
            while(tables.initTableField(iteratorTableField.current(), mirModel, datatypeMapper))
            {
                // initTableField returns true while the current row belongs to the table and is
                // consumed. The row that returns false is not advanced past, so it is tried again
                // with the next table. The first pass reads current() before any next().
                if(!iteratorTableField.hasNext())
                    break;
                iteratorTableField.next();
            }

            // Runs after all of the table's fields have been read.
            tables.createCandidateKey();
        }
        iteratorTableField.close();
        iteratorTables.close();
        
        // 2.1 Index Scan. First scan table indexes to pick up primary key
        tableIndexes.initOrderIndex(sapR3Client, false);
        // Index headers and index fields are merged the same way as tables and fields.
        ObjectIterator iteratorTableIndexes = sapR3Client.getIterator(R3RepositoryStructure.SecondaryIndexHeader);
        ObjectIterator iteratorTableIndexField = sapR3Client.getIterator(R3RepositoryStructure.SecondaryIndexesField);

        iteratorTableIndexes.open(false);
        iteratorTableIndexField.open(false);

        while (iteratorTableIndexes.hasNext())
        {
            String[] strs = (String[]) iteratorTableIndexes.next();
            tableIndexes.initTableIndexes(strs);

            // Then tie table indexes to tables and fields
            while (tableIndexes.initTableIndexField(iteratorTableIndexField.current()))
            {
                // The row that stops this loop is kept for the next index header.
                if(!iteratorTableIndexField.hasNext())
                    break;
                iteratorTableIndexField.next();
            }
        }
        iteratorTableIndexField.close();
        iteratorTableIndexes.close();

        ObjectIterator iteratorForeignKeyFields = sapR3Client.getIterator(R3RepositoryStructure.ForeignKeyField);
        iteratorForeignKeyFields.open(false);
        // relName carries the relationship name across rows: each call gets the previous row's
        // result and returns the one to pass on, so consecutive rows of one key can be grouped.
        String relName = null;
        while (iteratorForeignKeyFields.hasNext())
        {
            String[] strs = (String[]) iteratorForeignKeyFields.next();
            // Each foreign key field row is passed with the model and the running relName.
            relName = tables.initForeignKeys(relName, strs, mirModel);
        }
        iteratorForeignKeyFields.close();
        // Solves the problem of cutting off the last foreign key
        tables.makeFK(null);

        // finish comes after makeFK(null) has handled the final key.
        tables.finish();
    }
    
    /**
     * Reads view headers into a package index, then for each view from the aggregate headers
     * attaches its package, tables, fields, conditions and source lines, and builds its select
     * operation. The child streams are merged by the current-row pattern used in importTables.
     */
    private void importViews(MIRStoreModel mirModel) throws MIRException
    {
        // initOrderIndex receives the client before the view iterators are opened.
        views.initOrderIndex(sapR3Client, false);
        ObjectIterator iteratorHeader = sapR3Client.getIterator(R3RepositoryStructure.ViewsDirectory);
        ObjectIterator iteratorTables = sapR3Client.getIterator(R3RepositoryStructure.ViewsTables);
        ObjectIterator iteratorField = sapR3Client.getIterator(R3RepositoryStructure.AggregateField);
        ObjectIterator iteratorConditions = sapR3Client.getIterator(R3RepositoryStructure.ViewsCondition);
        ObjectIterator iteratorAggregate = sapR3Client.getIterator(R3RepositoryStructure.AggregateHeader);
        ObjectIterator iteratorZDDLStatements = sapR3Client.getIterator(R3RepositoryStructure.ViewsSource);

        // The aggregate header iterator is not opened here; it opens after the header pass is
        // closed.
        iteratorHeader.open(false);
        iteratorTables.open(false);
        iteratorField.open(false);
        iteratorConditions.open(false);
        iteratorZDDLStatements.open(false);


        // Create the TreeMap object
        TreeMap packageIndex = new TreeMap();

        // Every header row is added to the package index before any view is created.
        while (iteratorHeader.hasNext())
        {
            String[] strs = (String[]) iteratorHeader.next();
            views.initViewPackage(strs, packageIndex);
        }

        iteratorHeader.close();

        // The main loop runs over aggregate headers, and each row creates one view.
        iteratorAggregate.open(false);

        while (iteratorAggregate.hasNext())
        {
            String[] strs = (String[]) iteratorAggregate.next();
            // Tying views to packages
            MIRSQLViewEntity mirView = views.initView(strs);
            // A null package means the view has no parent: a warning is logged, the view deleted
            // and the loop goes on.
            R3DesignPackage mirPackage = views.connectViewPackage(packageIndex, mirModel);

            // Views whose package exists but is not selected by Subsetter are also deleted, so
            // only views in selected packages get tables, fields and conditions.
            if (mirPackage == null)
            {
                MBI_SAPR3.WRN_VIEW_CANNOT_FIND_PARENT.log(mirView.getName());
                mirView.delete();
                continue;
            }

            // Skip views outside the selected packages
            if (mirPackage != null && !Subsetter.isSelected(mirPackage))
            {
                mirView.delete();
                continue;
            }

             // Connect view to tables
            while (views.initViewTables(iteratorTables.current()))
            {
                // The row that stops the loop belongs to a later view and stays current for it.
                if(!iteratorTables.hasNext())
                    break;

                iteratorTables.next();
            }

            // Runs once all of the view's table rows are in, before fields are read.
            views.processViewTables();

            // Fields, conditions and source lines each use the same current-row merge.
            while (views.initViewFields(iteratorField.current()))
            {
                if(!iteratorField.hasNext())
                    break;

                iteratorField.next();
            }

            // Read the view conditions
            while (views.initViewConditions(iteratorConditions.current()))
            {
                if(!iteratorConditions.hasNext())
                    break;

                iteratorConditions.next();
            }

            // Read the view source statements
            while (views.initViewDDLs(iteratorZDDLStatements.current()))
            {
                if(!iteratorZDDLStatements.hasNext())
                    break;

                iteratorZDDLStatements.next();
            }

            // create select operation
            views.processSelectOperation();
        }

        // Runs once after the loop, when every kept view exists.
        views.connectViewFields();

        iteratorAggregate.close();
        iteratorField.close();
        iteratorConditions.close();
        iteratorTables.close();
        iteratorZDDLStatements.close();
        // All view iterators are closed before finish.
        views.finish();
    }
    
    /**
     * Reads function groups and merges in their table links, view links and documentation lines.
     * Each child stream uses the current-row merge, so each must be in the same key order as the
     * groups. The last parameter is not read.
     */
    private void importFunctionGroups(MIRStoreModel mirModel, MIRSapR3Import mirImport) throws MIRException
    {
        functionGroups.initOrderIndex(sapR3Client, false);
        ObjectIterator iteratorTables = sapR3Client.getIterator(R3RepositoryStructure.EntityTables);
        ObjectIterator iteratorViews = sapR3Client.getIterator(R3RepositoryStructure.EntityViews);
        ObjectIterator iteratorDocs = sapR3Client.getIterator(R3RepositoryStructure.FunctionGroupDocumentation);
        ObjectIterator iteratorFunctionGroups = sapR3Client.getIterator(R3RepositoryStructure.FunctionGroup);

        iteratorTables.open(false);
        iteratorViews.open(false);
        iteratorDocs.open(false);
        iteratorFunctionGroups.open(false);

        // Each group row starts a new group; the three child loops then take the rows that belong
        // to it.
        while (iteratorFunctionGroups.hasNext())
        {
            String[] strs = (String[]) iteratorFunctionGroups.next();
            // Create a Function Group
            functionGroups.initFunctionGroups(strs);

            //  Association table - description
            while (functionGroups.initFunctionGroupTables(iteratorTables.current(), mirModel))
            {
                // Check if no more records left
                if(!iteratorTables.hasNext())
                    break;

                iteratorTables.next();
            }

            // Association view - description
            while (functionGroups.initFunctionGroupViews(iteratorViews.current(), mirModel))
            {
                // Check if no more records left
                if(!iteratorViews.hasNext())
                    break;

                iteratorViews.next();
            }

            // Add the association of the description.
            while (functionGroups.initDocumentLine(iteratorDocs.current()))
            {
                // Documentation lines are read without the model, unlike the table and view links.
                if(!iteratorDocs.hasNext())
                    break;

                iteratorDocs.next();
            }
        }

        // finish is called after all four iterators are closed.
        iteratorFunctionGroups.close();
        iteratorTables.close();
        iteratorViews.close();
        iteratorDocs.close();
        functionGroups.finish();
    }
    
    /**
     * Reads programs with their table and view links, using the same merge as function groups on
     * the same EntityTables and EntityViews structures, through separate iterators.
     */
    private void importPrograms(MIRStoreModel mirModel) throws MIRException
    {
        programs.initOrderIndex(sapR3Client, false);
        ObjectIterator iteratorTables = sapR3Client.getIterator(R3RepositoryStructure.EntityTables);
        ObjectIterator iteratorViews = sapR3Client.getIterator(R3RepositoryStructure.EntityViews);
        ObjectIterator iteratorPrograms = sapR3Client.getIterator(R3RepositoryStructure.Program);

        iteratorTables.open(false);
        iteratorViews.open(false);
        iteratorPrograms.open(false);

        // Each program row starts a new program; the child loops take its table and view link
        // rows.
        while (iteratorPrograms.hasNext())
        {
            String[] strs = (String[]) iteratorPrograms.next();
            // Create a program
            programs.initPrograms(strs);

            // Association table - description
            while (programs.initProgramTables(iteratorTables.current(), mirModel))
            {
                // Check if no more records left
                if(!iteratorTables.hasNext())
                    break;

                iteratorTables.next();
            }

            // Association view - description
            while (programs.initProgramViews(iteratorViews.current(), mirModel))
            {
                // Check if no more records left
                if(!iteratorViews.hasNext())
                    break;

                iteratorViews.next();
            }
        }

        iteratorPrograms.close();
        iteratorTables.close();
        iteratorViews.close();
        programs.finish();
    }
    
    /**
     * Reads ABAP classes with their table and view links through new iterators over the same
     * EntityTables and EntityViews structures, merged as for programs.
     */
    private void importClasses(MIRStoreModel mirModel) throws MIRException
    {
        classes.initOrderIndex(sapR3Client, false);
        ObjectIterator iteratorClassTables = sapR3Client.getIterator(R3RepositoryStructure.EntityTables);
        ObjectIterator iteratorClassViews = sapR3Client.getIterator(R3RepositoryStructure.EntityViews);
        ObjectIterator iteratorClasses = sapR3Client.getIterator(R3RepositoryStructure.Class);

        iteratorClassTables.open(false);
        iteratorClassViews.open(false);
        iteratorClasses.open(false);

        while (iteratorClasses.hasNext())
        {
            String[] strs = (String[]) iteratorClasses.next();
            // Create a class
            classes.initClasses(strs);

            // Association class - table
            while (classes.initClassTables(iteratorClassTables.current(), mirModel))
            {
                // Check if no more records left
                if(!iteratorClassTables.hasNext())
                    break;

                iteratorClassTables.next();
            }

            // Association class - view
            while (classes.initClassViews(iteratorClassViews.current(), mirModel))
            {
                // Check if no more records left
                if(!iteratorClassViews.hasNext())
                    break;

                iteratorClassViews.next();
            }
        }

        iteratorClasses.close();
        iteratorClassTables.close();
        iteratorClassViews.close();
        classes.finish();
    }
    
    /**
     * Reads transactions and merges in their program links and their parameters, each stream
     * matched to the current transaction through the current-row pattern.
     */
    private void importTransactions(MIRStoreModel mirModel) throws MIRException
    {
        transactions.initOrderIndex(sapR3Client, false);
        ObjectIterator iteratorTransactionPrograms =  sapR3Client.getIterator(R3RepositoryStructure.TransactionPrograms);
        ObjectIterator iteratorTransactionParameters = sapR3Client.getIterator(R3RepositoryStructure.TransactionParameters);
        ObjectIterator iteratorTransactions = sapR3Client.getIterator(R3RepositoryStructure.Transaction);

        iteratorTransactionPrograms.open(false);
        iteratorTransactionParameters.open(false);
        iteratorTransactions.open(false);

        while (iteratorTransactions.hasNext())
        {
            String[] strs = (String[]) iteratorTransactions.next();
            // Create the transaction
            transactions.initTransactions(strs);

            // Intersection transaction - program
            while (transactions.initTransactionPrograms(iteratorTransactionPrograms.current(), mirModel))
            {
                // Check if no more records left
                if(!iteratorTransactionPrograms.hasNext())
                    break;

                iteratorTransactionPrograms.next();
            }

            // Intersection transaction parameters
            while (transactions.initTransactionParameters(iteratorTransactionParameters.current(), mirModel))
            {
                // Check if no more records left
                if(!iteratorTransactionParameters.hasNext())
                    break;

                iteratorTransactionParameters.next();
            }
        }

        iteratorTransactions.close();
        iteratorTransactionPrograms.close();
        iteratorTransactionParameters.close();

        transactions.finish();
    }
    
    
    /**
     * Reads system info from the client and sets the model name, the origin's source host and a
     * first tool version.
     */
    private void readSystemInformation(MIRModel model) throws MIRException
    {
        R3SystemInfo systemInfo = sapR3Client.getSystemInfo();

        String hostName = systemInfo.getHost();
        String systemVersion = systemInfo.getReleaseVersion();
        // The name joins the RFC destination and the client: destination PRD and client 100 give
        // PRD_100.
        String systemName = systemInfo.getRfcDestination();

        // Set the system name
        model.setName(systemName + '_' + R3BridgeHelper.parameterClient);

        // Add metadata origins and its parameters
        MIRMetadataOrigin metadataOrigin = model.getMetadataOrigin();
        // The origin must already be on the model; run and browse add it before calling this.
        metadataOrigin.setSource(hostName);
        metadataOrigin.setToolVersion(systemVersion);
    }

    /**
     * Collects software component names and versions into a map and sets tool name and version
     * from it. When the same name appears twice, the later row wins.
     */
    private void readSoftwareComponents(MIRStoreModel model) throws MIRException
    {
        Map<String, String> softwareComponents = new HashMap<String, String>();

        ObjectIterator iterator = sapR3Client.getIterator(R3RepositoryStructure.SoftwareComponents);
        // tryGetValue reads columns 0 and 1 of each row.
        iterator.open(true);
        while (iterator.hasNext())
        {
            String[] strs = (String[]) iterator.next();
            String name = R3ObjectContainerBase.tryGetValue(strs, 0);
            String version = R3ObjectContainerBase.tryGetValue(strs, 1);
            softwareComponents.put(name, version);
        }
        iterator.close();

        // Only SAP_BASIS and S4CORE are looked up; other components are ignored.
        String basis = softwareComponents.get("SAP_BASIS");
        String s4hanaVersion = softwareComponents.get("S4CORE");
        
        MIRMetadataOrigin metadataOrigin = model.getMetadataOrigin();
        // A non-empty S4CORE version selects S4HANA with that version; otherwise the tool is ECC
        // with the SAP_BASIS version, which is null when that component is absent.
        if (s4hanaVersion != null && !s4hanaVersion.isEmpty())
        {
            metadataOrigin.setToolName("S4HANA");
            metadataOrigin.setToolVersion(s4hanaVersion);
        }
        else
        {
            metadataOrigin.setToolName("ECC");
            metadataOrigin.setToolVersion(basis);
        }
    }
    
    /**
     * Reads domains and merges each domain's value rows with the current-row pattern; the value
     * stream must follow the domain order.
     */
    private void importDomains(MIRStoreModel mirModel) throws MIRException
    {
        domains.initOrderIndex(sapR3Client, false);
        ObjectIterator iteratorDomainValues = sapR3Client.getIterator(R3RepositoryStructure.DomainValues);
        ObjectIterator iteratorDomain = sapR3Client.getIterator(R3RepositoryStructure.Domain);

        iteratorDomainValues.open(false);
        iteratorDomain.open(false);

        // Each domain row goes to initDomains with the type mapper before its values are read.
        while (iteratorDomain.hasNext())
        {
            String[] strs = (String[]) iteratorDomain.next();
            domains.initDomains(strs, mirModel, datatypeMapper);

            // Read all values of the domain
            while (domains.initDomainValues(iteratorDomainValues.current(), mirModel))
            {
                // The value row that stops the loop is kept for the next domain.
                if (!iteratorDomainValues.hasNext())
                    break;

                iteratorDomainValues.next();
            }
        }

        iteratorDomain.close();
        iteratorDomainValues.close();
        domains.finish();
    }

    /**
     * Reads data elements and merges in documentation lines with the current-row pattern, so both
     * streams must be in the same key order.
     */
    private void importDataElements(MIRStoreModel mirModel) throws MIRException
    {
        dataElements.initOrderIndex(sapR3Client, false);
        ObjectIterator iteratorDocumentation = sapR3Client.getIterator(R3RepositoryStructure.Documentation);
        ObjectIterator iteratorDataElements = sapR3Client.getIterator(R3RepositoryStructure.DataElement);

        iteratorDocumentation.open(false);
        iteratorDataElements.open(false);

        while (iteratorDataElements.hasNext())
        {
            String[] strs = (String[]) iteratorDataElements.next();

            // Create the data element
            dataElements.initDataElements(strs, mirModel, datatypeMapper);

            // Read the complete description
            while (dataElements.initDocumentLine(iteratorDocumentation.current(), mirModel))
            {
                // initDocumentLine also receives the model; the row that stops the loop is kept
                // for the next data element.
                if (!iteratorDocumentation.hasNext())
                    break;

                iteratorDocumentation.next();
            }
        }

        iteratorDataElements.close();
        iteratorDocumentation.close();
        dataElements.finish();
    }
    
    /**
     * Narrows a model to one design package chosen by native id. The package is moved to the top
     * level, its imported elements become its own, classes and views are cleaned against it, and
     * every other design package is deleted. When no package matches, only the profile id has
     * changed.
     */
    private void processSubjectArea(MIRStoreModel model, String packageNativeId) throws MIRException
    {
        // Reset the profileId to META_INTEGRATION
        model.getMetadataOrigin().setProfileId(ProfileIds.META_INTEGRATION);
        
        // STEP 1: Find the subjectArea package
        PackageSearcher searcher = new PackageSearcher(packageNativeId);
        // Depth-first search; the searcher stops at the first match.
        model.depthTraversal(searcher);

        MIRDesignPackage subjectAreaPackage = searcher.getResult();
        if (subjectAreaPackage == null) return; // Can't find specified package

        // STEP 2: Black-hole all unnecessary packages
        // by connecting the as "child" namespaces to the package of interest
        subjectAreaPackage.removeNamespace();
        // The package is detached from its parent and added at the top level, so deleting the
        // other packages in step 4 does not remove it.
        model.addDesignPackage(subjectAreaPackage);

        // Imported elements are copied into a set while being detached, and only afterwards
        // re-homed, so the imported-element set is not iterated while it changes.
        Set<MIRNamespaceElement> classes = new HashSet<MIRNamespaceElement>();
        for (MIRNamespaceElement element : (SortedSet<MIRNamespaceElement>) (SortedSet) subjectAreaPackage.getImportedNamespaceElements())
        {
            element.removeNamespace();
            classes.add(element);
        }

        for (MIRNamespaceElement element : classes)
        {
            element.removeImportedByPackages();
            // addNamespaceElementUniqueName is used because elements from different packages may
            // share a name inside the one package.
            subjectAreaPackage.addNamespaceElementUniqueName(element);
        }

        // STEP3. Remove the unnecessary objects
        for (MIRNamespaceElement element : classes)
        {
            // Elements of type 13 go through the class handling and type 25 through the view
            // handling; others are kept without further processing.
            if (element.getElementType() == 13)
            {
                processSubjectAreaClass(model, (MIRClass)element, subjectAreaPackage);
            } else
            if (element.getElementType() == 25)
            {
                processSubjectAreaView(model, (MIRSQLViewEntity)element, subjectAreaPackage);
            }
        }

        // STEP 4. Delete all other design packages
        Set<MIRDesignPackage> deletePackages = new HashSet<MIRDesignPackage>();
        // Packages to delete are collected first, so the model's package set is not changed while
        // it is iterated.
        for (MIRDesignPackage pack : (SortedSet<MIRDesignPackage>) (SortedSet) model.getDesignPackages())
        {
            if (pack != subjectAreaPackage) deletePackages.add(pack);
        }

        for (MIRDesignPackage pack : deletePackages)
        {
            // Deleting a package may also delete what it still contains, which is why the needed
            // elements were moved out first.
            pack.delete();
        }
    }

    /**
     * Pulls a view's incoming SQL view associations and its features' derived types into the
     * subject area.
     */
    private void processSubjectAreaView(MIRStoreModel model, MIRSQLViewEntity view, MIRDesignPackage subjectAreaPackage)
    {
        // Move SQLView-Association to the Subject Area
        for (MIRSQLViewAssociation assoc : (SortedSet<MIRSQLViewAssociation>) (SortedSet) view.getDestinationOfSQLViewAssociations())
        {
            // move the association only when its source classifier already belongs to the subject area
            if (assoc.getSourceClassifier().getNamespace() == subjectAreaPackage)
            {
                // An association moves only when its source classifier is already in the subject
                // area; others stay in place.
                assoc.removeNamespace();
                subjectAreaPackage.addNamespaceElement(assoc);
            }
        }
        
        // Each feature's type goes through the derived-type move, which ignores null and
        // non-derived types.
        Iterator iterator = view.getFeatures().iterator();
        while (iterator.hasNext())
        {
            MIRFeature feature = (MIRFeature) iterator.next();
            MIRType type = feature.getType();

            // Move Derived Types
            processSubjectAreaDerivedType(model, subjectAreaPackage, type);
        }
    }

    /**
     * Pulls associations and joins that lie wholly inside the subject area into it, drops foreign
     * keys of associations that reach outside, and moves the derived types of the class's
     * features.
     */
    private void processSubjectAreaClass(MIRStoreModel model, MIRClass mirClass, MIRDesignPackage subjectAreaPackage)
    {
        // Black-hole all associations and Join-Associations but only if they are specific for the given class
        for (MIRAssociationRole role : (SortedSet<MIRAssociationRole>) (SortedSet) mirClass.getAssociationRoles())
        {
            MIRAssociation assoc = role.getAssociation();

            // True only if every role's associated class is in the subject area; the first outside
            // class ends the check.
            boolean allRolesInSubjectArea = true;
            for (MIRAssociationRole role2 : (Set<MIRAssociationRole>) assoc.getAssociationRoles())
            {
                if (role2.getAssociatedClass().getNamespace() != subjectAreaPackage)
                {
                    allRolesInSubjectArea = false;
                    break;
                }
            }

            // For class A in the area and B elsewhere, the association stays put and A's foreign
            // key for that role is detached and deleted.
            if (allRolesInSubjectArea)
            {
                assoc.removeNamespace();
                subjectAreaPackage.addNamespaceElement(assoc);
            }
            else
            {
                // drop the foreign key
                MIRForeignKey key = role.getForeignKey();
                // Roles without a foreign key need nothing dropped.
                if (key != null)
                {
                    key.removeAssociatedClass();
                    key.delete();
                }
            }
        }
        
        // Same with Join Associations
        Iterator joinRoleIterator = mirClass.getAssociatedJoinRoles().iterator();
        while (joinRoleIterator.hasNext())
        {
            MIRJoin join = ((MIRJoinRole) joinRoleIterator.next()).getJoin();

            // Joins use the same all-roles test, but a join reaching outside is left alone;
            // nothing is deleted.
            boolean allRolesInSubjectArea = true;
            for (MIRJoinRole role2 : (Set<MIRJoinRole>) join.getJoinRoles())
            {
                if (role2.getClassifier().getNamespace() != subjectAreaPackage)
                {
                    allRolesInSubjectArea = false;
                    break;
                }
            }

            // Fully internal joins are moved into the subject area package.
            if (allRolesInSubjectArea)
            {
                join.removeNamespace();
                subjectAreaPackage.addNamespaceElement(join);
            }
        }

        // Move Derived Types
        Iterator iterator = mirClass.getFeatures().iterator();
        // Feature types are handled as in processSubjectAreaView.
        while (iterator.hasNext())
        {
            MIRFeature feature = (MIRFeature) iterator.next();
            MIRType type = feature.getType();
            processSubjectAreaDerivedType(model, subjectAreaPackage, type);
        }
    }

    /**
     * Moves a derived type, and then its base type, out of any namespace other than the subject
     * area and onto the model. Recursion stops at null, at a type whose element type is not 5, or
     * at a type with no namespace or already in the subject area.
     */
    private void processSubjectAreaDerivedType(MIRStoreModel model, MIRDesignPackage subjectAreaPackage, MIRType type)
    {
        // Element type 5 is cast to MIRDerivedType here.
        if (type != null && type.getElementType() == 5)
        {
            MIRDerivedType derivedType = (MIRDerivedType) type;

            MIRNamespace ns = derivedType.getNamespace();
            // A derived type already in the subject area, or in no namespace, is left where it is.
            if (ns != null && ns != subjectAreaPackage)
            {
                derivedType.removeNamespace();
                model.addType(derivedType);
                // The base type is passed to the same method, so the whole chain is moved.
                processSubjectAreaDerivedType(model, subjectAreaPackage, derivedType.getDerivedFromConcreteType()); // move the base type as well
            }
        }
    }

    
    /**
     * Package-type id named myTestSubjectArea; imitateSubjectArea uses it for the name and native
     * id of the package it builds.
     */
    private R3ObjectManager.R3ObjectId subjectAreaId = new R3ObjectManager.R3ObjectId(R3ObjectManager.R3ObjectType.Package, "myTestSubjectArea");

    /**
     * Builds a subject-area package next to the package with id AC_INT_ECS_PER_ACP, imports its
     * type 13 and 25 elements and moves its diagrams, giving processSubjectArea a package to
     * narrow to.
     */
    @SuppressWarnings("unused")
    private void imitateSubjectArea(MIRStoreModel model)
    {
        // The cast and the getNamespace call below expect that package to have been imported
        // already.
        MIRDesignPackage parent = (MIRDesignPackage)R3ObjectManager.getInstance().getObject(new R3ObjectManager.R3ObjectId(R3ObjectManager.R3ObjectType.Package, "AC_INT_ECS_PER_ACP"));

        MIRDesignPackage subjectAreaPackage = new MIRDesignPackage();
        subjectAreaPackage.setName(subjectAreaId.id);
        subjectAreaPackage.setNativeId(subjectAreaId.toString());
        // The new package is added to the parent's own namespace, so it sits beside the parent,
        // not inside it.
        parent.getNamespace().addNamespaceElement(subjectAreaPackage);

        for (MIRNamespaceElement element : (SortedSet<MIRNamespaceElement>) (SortedSet) parent.getNamespaceElements())
        {
            // Elements are imported, not moved, so they stay in the parent as well.
            if (element.getElementType() == 13 || element.getElementType() == 25)
            {
                subjectAreaPackage.addImportedNamespaceElement(element);
            }
        }

        // move all diagrams for the sake of testing 
        Set<MIRDiagram> set = new HashSet<MIRDiagram>();
        // Diagrams are collected into a set first, so the parent's diagram collection is not
        // changed while it is iterated.
        Iterator anIterator = parent.getDiagrams().iterator();
        while (anIterator.hasNext()) {
                MIRDiagram diagram = (MIRDiagram) anIterator.next();
                set.add(diagram);
        }  
        for (MIRDiagram diagram : set)
        {
            // Each diagram is detached from its design package before being added to the new one.
            diagram.removeDesignPackage();
            subjectAreaPackage.addDiagram(diagram);
        }
    }
}
