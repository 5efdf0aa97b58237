/*
 * Holds the user-facing texts for an SAP import bridge: the bridge description, parameter labels
 * and help, language choices, progress messages, warnings and errors. A single private instance,
 * COLLECTION, is built first, and every public TextLiteral field is created through it with a
 * lookup code and a default English text. The fields can be read directly, or looked up by code
 * through get, which delegates to that same instance. Texts may embed ${BridgeLib.code} references
 * and numbered {n} placeholders, which are left unresolved here.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Stores import-bridge specific text literals.
 */
public class SapR3ImportLiterals extends TextLiteralCollection
{
	/**
	 * The constructor is private, so the only instance is the one stored in COLLECTION and all
	 * literals below belong to it.
	 */
	private SapR3ImportLiterals()
	{
		// Gives the base class this collection's name, "SapR3Import". The name is shared by every
		// literal created through COLLECTION.
		super("SapR3Import");
	}

	/**
	 * This must stay above every TextLiteral field. Java runs static initializers in textual
	 * order, so if it were moved below them, each COLLECTION.new TextLiteral(...) would
	 * dereference a null COLLECTION and class initialization would fail with a
	 * NullPointerException.
	 */
	private static TextLiteralCollection COLLECTION = new SapR3ImportLiterals();

	/**
	 * Each literal is a (code, default text) pair; the code string is the key that get accepts.
	 * Port examples follow the 32NN/33NN/48NN pattern, so instance number 00 gives 3200, 3300 and
	 * 4800. That range is the same 00 to 99 documented for the system number parameter.
	 * Z_MITI_DOWNLOAD named here is also quoted as the -function default in BP_CUSTOMIZATION_DESC,
	 * and the "Miscellaneous" and "Offline metadata directory" wording matches the labels in
	 * BP_CUSTOMIZATION_NAME and BP_DATA_PATH_NAME, so keep them in step when editing.
	 */
	public static final TextLiteral BRIDGE_SPEC_SAPR3_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_sapr3_import_description"
		, "This ${BridgeLib.import_bridge_name} imports metadata from the SAP ECC ABAP dictionary."
		+ "\n\n${BridgeLib.bridge_spec_common_requirements_header}" 
		+ "\nThis ${BridgeLib.import_bridge_name} relies on the SAP Java Connector (JCo) API libraries to connect and retrieve metadata." 
		+ "  Therefore, the JCo libraries must be available on the machine executing this ${BridgeLib.import_bridge_name}."
		+ "\n\nThe API communicates with the SAP server over the local network, and the following server ports may be used:"
		+ "\n* Dispatcher port: 32NN used by SAP GUI for Windows and Java"
		+ "\n* Gateway port: 33NN used for CPIC and RFC communications"
		+ "\n* SNC secured Gateway port: 48NN used for CPIC and RFC encrypted communications"
		+ "\n(where NN is your SAP Instance number from 00 to 99)." 
		+ "\nMake sure that your firewall settings allow communications on these ports."
		+ "\n\nBefore using this ${BridgeLib.import_bridge_name}, you must configure the SAP ECC server by deploying an ABAP RFC function module." 
		+ "\nYou need an ABAP developer account to create the RFC FunctionModule on the SAP server."
		+ "\nThis module responds to queries from this ${BridgeLib.import_bridge_name}, to retrieve the necessary metadata."
		+ "\nSupplemental documentation is available explaining how to deploy the RFC function module on the server at:"
		+ "\n<InstallDir>/conf/MIRModelBridgeTemplate/SapR3/"
		+ "\n\nThe user account requires sufficient permissions to connect to the SAP server and execute the following RFC function modules:"
		+ "\n* STFC_CONNECTION (check connectivity) "
		+ "\n* RFC_SYSTEM_INFO (check system information) "
		+ "\n* OCS_GET_INSTALLED_COMPS (check software versions)"
		+ "\n* Z_MITI_DOWNLOAD (main metadata import) "
		+ "\nThe SAP Java Connector (JCo) libraries may call additional RFC function modules (RFC_PING, RFC_METADATA_GET, ...)."
		+ "\nPlease consult support note 460089 for details: https://launchpad.support.sap.com/#/notes/460089"
		+ "\n\n${BridgeLib.bridge_spec_common_faq_header}"
		+ "\nQ: SAP server can be slow, is it possible work offline?"
		+ "\nA Retrieving metadata from the SAP server may take a few hours depending on the volume of metadata, "
		+ "workload of the SAP server, and speed of network between the SAP server and the local machine."
		+ "\n- use the Miscellaneous parameter option -backup to save the downloaded metadata as text files in a local directory."
		+ "\n- use the Offline metadata directory parameter to read the metadata from previously downloaded text files, "
		+ " to speed up this ${BridgeLib.import_bridge_name} execution, avoiding the delay of downloading from the server again."
		+ "\n\n${BridgeLib.bridge_spec_common_limitations_header}"
		+ "\n\nThis bridge does not support incremental harvesting, SAP ABAP Dictionary does not have obvious internal borders or large units of "
		+ "change. The ABAP Dictionary is organized as a vertical tree of components with horizontal relationship links. The bridge allows you to "
		+ "import all or some branches of the hierarchy at a time."
		+ "\nIt is recommended to divide up the import into separate models, because oftentimes only the user knows how to divide the "
		+ "dictionary vertically without breaking horizontal relationships. \n"
		+ " \n${BridgeLib.bridge_spec_common_support_header}");

	/**
	 * Each bridge parameter is described by a _NAME literal (its label) and a _DESC literal (its
	 * help text). The label text is referenced by wording in other messages, so renaming it
	 * affects them too.
	 */
	public static final TextLiteral BP_DATA_PATH_NAME = COLLECTION.new TextLiteral("bp_data_path_name", "Offline metadata directory");
	/**
	 * Per this help text, a directory given here replaces the server connection, and the
	 * connection parameters that follow are ignored.
	 */
	public static final TextLiteral BP_DATA_PATH_DESC = COLLECTION.new TextLiteral("bp_data_path_desc"
		, "In order to facilitate testing and reproducing SAP metadata environment, "
		+ "when that environment is not installed locally,   " 
		+ "this parameter allows importing metadata from files previously downloaded "
		+ "from the SAP server."
		+ "  Specify in this parameter the directory path where the downloaded files are located."
		+ "  No connection to the SAP server is needed in this case, the usual connection parameters are ignored.");
        
	/**
	 * Label and help for the server host, given as a name or an IP address.
	 */
	public static final TextLiteral BP_ASHOST_NAME = COLLECTION.new TextLiteral("bp_ashost_name", "Application server");
	public static final TextLiteral BP_ASHOST_DESC = COLLECTION.new TextLiteral("bp_ashost_desc"
		, "Enter here the name or IP address of the SAP Application Server Host to connect to.");

	/**
	 * Router string parameter, described for reaching a system behind a firewall.
	 */
	public static final TextLiteral BP_ROUTER_NAME = COLLECTION.new TextLiteral("bp_router_name", "Router string");
	public static final TextLiteral BP_ROUTER_DESC = COLLECTION.new TextLiteral("bp_router_desc"
		, "Enter here the SAP router string to use for a system protected by a firewall.");

	/**
	 * The help states a two-digit value from 00 to 99, the NN used in the port numbers listed in
	 * the bridge description.
	 */
	public static final TextLiteral BP_SYSTEM_NUMBER_NAME = COLLECTION.new TextLiteral("bp_system_number_name", "System number");
	public static final TextLiteral BP_SYSTEM_NUMBER_DESC = COLLECTION.new TextLiteral("bp_system_number_desc"
		, "Enter here the SAP system number (instance ID of the ABAP instance).  This is a two digit integer between 00 and 99.");

	/**
	 * The help states a three-digit client ID from 000 to 999, for example 000, 100 or 999.
	 */
	public static final TextLiteral BP_CLIENT_NAME = COLLECTION.new TextLiteral("bp_client_name", "Client");
	public static final TextLiteral BP_CLIENT_DESC = COLLECTION.new TextLiteral("bp_client_desc"
		, "Enter here the SAP system client ID.  The client is identified with three digit numeric number from 000 to 999.");

	/**
	 * User name and password parameter texts. The password help asks only for the logon password.
	 */
	public static final TextLiteral BP_USERNAME_NAME = COLLECTION.new TextLiteral("bp_username_name", "User name");
	public static final TextLiteral BP_USERNAME_DESC = COLLECTION.new TextLiteral("bp_username_desc"
		, "Enter here your logon user name, it must be a valid user name on the SAP system.");

	public static final TextLiteral BP_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_password_name", "Password");
	public static final TextLiteral BP_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_password_desc"
		, "Enter here your logon user password.");

	/**
	 * Language parameter label and help. The BP_LANGUAGE_ENUM_ literals that follow supply its
	 * selectable values.
	 */
	public static final TextLiteral BP_LANGUAGE_NAME = COLLECTION.new TextLiteral("bp_language_name", "Default language");
	public static final TextLiteral BP_LANGUAGE_DESC = COLLECTION.new TextLiteral("bp_language_desc"
		, "Specify the language you would like to use.");
	/**
	 * Each enum code ends in a two-letter suffix, and its default text is the display name. ZH and
	 * ZF both map to Chinese, split into Simplified and Traditional.
	 */
	public static final TextLiteral BP_LANGUAGE_ENUM_ZH = COLLECTION.new TextLiteral("bp_language_enum_zh", "Chinese (Simplified)");
	public static final TextLiteral BP_LANGUAGE_ENUM_ZF = COLLECTION.new TextLiteral("bp_language_enum_zf", "Chinese (Traditional)");
	public static final TextLiteral BP_LANGUAGE_ENUM_CS = COLLECTION.new TextLiteral("bp_language_enum_cs", "Czech");
	public static final TextLiteral BP_LANGUAGE_ENUM_DA = COLLECTION.new TextLiteral("bp_language_enum_da", "Danish");
	public static final TextLiteral BP_LANGUAGE_ENUM_NL = COLLECTION.new TextLiteral("bp_language_enum_nl", "Dutch");
	public static final TextLiteral BP_LANGUAGE_ENUM_EN = COLLECTION.new TextLiteral("bp_language_enum_en", "English");
	public static final TextLiteral BP_LANGUAGE_ENUM_FI = COLLECTION.new TextLiteral("bp_language_enum_fi", "Finnish");
	public static final TextLiteral BP_LANGUAGE_ENUM_FR = COLLECTION.new TextLiteral("bp_language_enum_fr", "French");
	/**
	 * German, Hungarian, Italian, Japanese and Korean entries keep the same code pattern,
	 * bp_language_enum_ plus the suffix in lower case.
	 */
	public static final TextLiteral BP_LANGUAGE_ENUM_DE = COLLECTION.new TextLiteral("bp_language_enum_de", "German");
	public static final TextLiteral BP_LANGUAGE_ENUM_HU = COLLECTION.new TextLiteral("bp_language_enum_hu", "Hungarian");
	public static final TextLiteral BP_LANGUAGE_ENUM_IT = COLLECTION.new TextLiteral("bp_language_enum_it", "Italian");
	public static final TextLiteral BP_LANGUAGE_ENUM_JA = COLLECTION.new TextLiteral("bp_language_enum_ja", "Japanese");
	public static final TextLiteral BP_LANGUAGE_ENUM_KO = COLLECTION.new TextLiteral("bp_language_enum_ko", "Korean");
	public static final TextLiteral BP_LANGUAGE_ENUM_NO = COLLECTION.new TextLiteral("bp_language_enum_no", "Norwegian");
	public static final TextLiteral BP_LANGUAGE_ENUM_PL = COLLECTION.new TextLiteral("bp_language_enum_pl", "Polish");
	public static final TextLiteral BP_LANGUAGE_ENUM_PT = COLLECTION.new TextLiteral("bp_language_enum_pt", "Portuguese");
	public static final TextLiteral BP_LANGUAGE_ENUM_RU = COLLECTION.new TextLiteral("bp_language_enum_ru", "Russian");
	/**
	 * Spanish, Slovak, Swedish and Turkish finish the list. Adding a language means adding one
	 * more literal of the same form here.
	 */
	public static final TextLiteral BP_LANGUAGE_ENUM_ES = COLLECTION.new TextLiteral("bp_language_enum_es", "Spanish");
	public static final TextLiteral BP_LANGUAGE_ENUM_SK = COLLECTION.new TextLiteral("bp_language_enum_sk", "Slovak");
	public static final TextLiteral BP_LANGUAGE_ENUM_SV = COLLECTION.new TextLiteral("bp_language_enum_sv", "Swedish");
	public static final TextLiteral BP_LANGUAGE_ENUM_TR = COLLECTION.new TextLiteral("bp_language_enum_tr", "Turkish");

	/**
	 * The help names the JCo 3.0 API, and gives sapjco3.jar and sapjco3.dll as the example
	 * directory contents on Windows.
	 */
	public static final TextLiteral BP_JCO_API_PATH_NAME = COLLECTION.new TextLiteral("bp_jco_api_path_name", "JCo library path");
	public static final TextLiteral BP_JCO_API_PATH_DESC = COLLECTION.new TextLiteral("bp_jco_api_path_desc"
		, "This ${BridgeLib.import_bridge_name} reads metadata from SAP using the Java Connector (JCo) 3.0 API.\n"
		+ "Specify in this parameter the directory path where the JCo libraries are located.\n"
		+ "This directory should contain for example on Microsoft Windows:\n"
		+ "- sapjco3.jar\n"
		+ "- sapjco3.dll\n"
		+ "\nDifferent versions of the JCo libraries are available from SAP, for various operating systems and processor"
		+ " architectures.  Make sure that you are using the correct JCo distribution for your environment.\n"
		+ "For example, if you use a 32bits Java JVM on a 32 bits Windows platform, "
		+ "you should use the 32bits JCo libraries for Intel x86 processor.\n"
		+ "\nFor download, licensing and other information, please refer to https://support.sap.com/en/product/connectors/jco.html");

	/**
	 * Label "Content" is quoted verbatim in ERR_CONTENT_ISCORRUPTED, so renaming it requires
	 * updating that message.
	 */
	public static final TextLiteral BP_REPOSITORY_SUBSET_NAME = COLLECTION.new TextLiteral("bp_repository_subset_name", "Content");
	/**
	 * Values take the form TYPE_ID joined by semicolons, e.g. DEVC_X;BFMR_Y for one package and
	 * one application component. Only the BFMR and DEVC type codes are listed as supported.
	 */
	public static final TextLiteral BP_REPOSITORY_SUBSET_DESC = COLLECTION.new TextLiteral("bp_repository_subset_desc"
		, "Allows to reduce import scope to a set of objects smaller than the whole server content.\n"
		+ "You may specify a semicolon separated list of object identifiers, in the format TYPE_ID. \n"
		+ "Supported object type codes are BFMR (Application Component) and DEVC (Package).\n"
		+ "Application Component identifiers can be obtained in SAP UI using transaction code HIER.");

	/**
	 * The label "Miscellaneous" is quoted by the description FAQ and by
	 * WRN_DIFFERENT_FUNCTION_VERSION_OFFLINE.
	 */
	public static final TextLiteral BP_CUSTOMIZATION_NAME = COLLECTION.new TextLiteral("bp_customization_name", "Miscellaneous");
	/**
	 * Starts with the shared ${BridgeLib.bp_misc_common_import_options} text, then lists the
	 * SAP-specific options. Each \\\\ in this Java source becomes \\ in the text, so the sample
	 * snc_lib path is shown with doubled backslashes.
	 */
	public static final TextLiteral BP_CUSTOMIZATION_DESC = COLLECTION.new TextLiteral("bp_customization_desc",
		"${BridgeLib.bp_misc_common_import_options}"
		+ "\n\nSAP OPTIONS"
		+ "\n-jco.file < file path>"
		+ "\nSpecify path to file with additional connection details such as the SNC connection details. "
		+ "\nThis ${BridgeLib.import_bridge_name} appends parameters specified in this ${BridgeLib.import_bridge_name} configuration to the file before passing it to the Java Connector (JCo)."
		+ "\nSuch JCo file is a plain text file, and contains for example:"
		+ "\njco.client.snc_mode=1"
		+ "\njco.client.snc_partnername=p:CN=POT, OU=SAP"
		+ "\njco.client.snc_qop=3"
		+ "\njco.client.snc_myname=p:CN=JCO3, O=SAP, C=DE"
		+ "\njco.client.snc_lib=C:\\\\JCO_SNC\\\\64bit\\\\SAPCRYPTOLIBP\\\\sapcrypto.dll " 
		+ "\nFor more details configuring SNC, please consult SAP support, "
		+ "for example https://launchpad.support.sap.com/#/notes/2642538"
		+ "\n"
		+ "\n-function <function module name>"
		+ "\nChanges the SAP ABAP function module name used by this ${BridgeLib.import_bridge_name} from its default value of \"Z_MITI_DOWNLOAD\" e.g."
		+ "\n-function \"Z_MYMITI_DOWNLOAD\""
		+ "\n"
		+ "\n-idocs.skip"
		+ "\nDo not import (skip) iDocs"
		+ "\n"
		+ "\n-functiongroups.skip"
		+ "\nDo not import (skip) Function Groups and Function Modules"
		+ "\n"
		+ "\n-programs.skip"
		+ "\nDo not import (skip) Programs");
	/**
	 * The only _DEFAULT literal in this collection, completing the NAME/DESC/DEFAULT trio for the
	 * Miscellaneous parameter.
	 */
	public static final TextLiteral BP_CUSTOMIZATION_DEFAULT = COLLECTION.new TextLiteral("bp_customization_default", "");

	/**
	 * Progress texts with no placeholders, one per imported object kind. Their order here does not
	 * fix the order in which callers show them.
	 */
	public static final TextLiteral STS_IMPORT_APPCOMPONENTS = COLLECTION.new TextLiteral("sts_import_appcomponents", "Importing Application Components...");
	public static final TextLiteral STS_IMPORT_PACKAGES = COLLECTION.new TextLiteral("sts_import_packages", "Importing Packages...");
	public static final TextLiteral STS_IMPORT_TABLES = COLLECTION.new TextLiteral("sts_import_tables", "Importing Tables...");
	public static final TextLiteral STS_IMPORT_DOMAINS = COLLECTION.new TextLiteral("sts_import_domains", "Importing Domains...");
	public static final TextLiteral STS_IMPORT_DATAELEMENTS = COLLECTION.new TextLiteral("sts_import_dataelements", "Importing DataElements...");
	/**
	 * Texts for the cleanup stage and for completion of the import.
	 */
	public static final TextLiteral STS_CLEANUP_MODELS = COLLECTION.new TextLiteral("sts_cleanup_models", "Cleaning up...");
	public static final TextLiteral STS_COMPLETED = COLLECTION.new TextLiteral("sts_completed", "The import has completed...");

	/**
	 * Raised when no root can be found for the application component hierarchy loaded through the
	 * BFMR content type.
	 */
	public static final TextLiteral WRN_APPLICATIONCOMPONENT_NOROOT = COLLECTION.new TextLiteral("wrn_applicationcomponent_noroot", "Cannot detect a root node for the application component tree");
	/**
	 * The whole message is the single argument {0}, so callers can pass any text through as a
	 * status line.
	 */
	public static final TextLiteral STS_IMPORT_GENERAL = COLLECTION.new TextLiteral("sts_import_general", "{0}");

	public static final TextLiteral STS_IMPORT_VIEWS = COLLECTION.new TextLiteral("sts_import_views", "Importing Views...");
	/**
	 * Takes two arguments: {0} is the view name and {1} is the field found on the right side of
	 * the condition.
	 */
	public static final TextLiteral WRN_NO_LEFTCONDITION = COLLECTION.new TextLiteral("wrn_no_leftcondition", "Cannot find the left part of the condition for view called {0} (right part includes field {1}).");

	/**
	 * Takes four arguments, {0} to {3}: the missing field, the table searched, the reference
	 * target and its origin.
	 */
	public static final TextLiteral WRN_NO_FK_FIELD = COLLECTION.new TextLiteral("wrn_no_fk_field", "Cannot find foreign key field {0} in table {1} to build a reference with {2} from {3}.");
	/**
	 * {0} is the foreign key, {1} the field that cannot be added and {2} what that field points
	 * to.
	 */
	public static final TextLiteral WRN_FK_FIELD_DUPLICATION = COLLECTION.new TextLiteral("wrn_fk_field_duplication", "Foreign key {0}: cannot add field {1} which points out to {2}.");
	/**
	 * Both of these take {0} as the foreign key and {1} as its source table, and report foreign
	 * keys that are not handled.
	 */
	public static final TextLiteral DBG_MULTISTRUCTURED_FK_ISNOT_SUPPORTED = COLLECTION.new TextLiteral("dbg_multistructured_fk_isnot_supported", "Foreign key {0} (source table: {1}) is multi-structured and isn't supported.");
	public static final TextLiteral DBG_FK_WITH_GENERICVALUE_ISNOT_SUPPORTED = COLLECTION.new TextLiteral("dbg_fk_with_genericvalue_isnot_supported", "Foreign key {0} (source table: {1}) using generic parameter which isn't supported.");
	/**
	 * {0} names the reference, and {1}.{2} form the attribute that would be both its source and
	 * its destination.
	 */
	public static final TextLiteral DBG_JOIN_CANNOT_ADD_REFERENCE_ON_ITSELF = COLLECTION.new TextLiteral("dbg_join_cannot_add_reference_on_itself", "Cannot build reference {0} with the same source and destination attribute {1}.{2}.");
	/**
	 * {0} is the SourceFeature and {1} the FeatureMap it is already in.
	 */
	public static final TextLiteral DBG_CANNOT_ADD_TWICE = COLLECTION.new TextLiteral("dbg_cannot_add_twice", "Cannot add the same SourceFeature {0} to FeatureMap {1}");

	/**
	 * {0} is placed before the parenthetical reason, so the caller's argument leads the message.
	 */
	public static final TextLiteral ERR_SOURCEFILE_ISUNAVAILABLE = COLLECTION.new TextLiteral("err_sourcefile_isunavailable", "{0} (Metadata file is not available for reading or doesn't exist).");
	/**
	 * {0} is the identifier that was not found; the message points the user back to the 'Content'
	 * parameter of BP_REPOSITORY_SUBSET_NAME.
	 */
	public static final TextLiteral ERR_CONTENT_ISCORRUPTED = COLLECTION.new TextLiteral("err_content_iscorrupted", "Entity with id {0} doesn't exist. Please be sure that values in 'Content' parameter are valid.");
	/**
	 * The placeholder order is reversed compared with the wording: {0} is the table and {1} is the
	 * index.
	 */
	public static final TextLiteral WRN_INDEX_NO_TABLE = COLLECTION.new TextLiteral("wrn_index_no_table", "Cannot find source table '{0}' for index '{1}'.");

	/**
	 * More progress texts without placeholders, for the program-level object kinds.
	 */
	public static final TextLiteral STS_IMPORT_FUNCTIONGROUPS = COLLECTION.new TextLiteral("sts_import_functiongroups", "Importing Function Groups...");
	public static final TextLiteral STS_IMPORT_PROGRAMS = COLLECTION.new TextLiteral("sts_import_programs", "Importing Programs...");
	public static final TextLiteral STS_IMPORT_TRANSACTIONS = COLLECTION.new TextLiteral("sts_import_transactions", "Importing Transactions...");
	public static final TextLiteral STS_IMPORT_CLASSES = COLLECTION.new TextLiteral("sts_import_classes", "Importing Classes...");
	public static final TextLiteral STS_IMPORT_FUNCTIONS = COLLECTION.new TextLiteral("sts_import_functions", "Importing Function Modules...");
	public static final TextLiteral STS_IMPORT_IDOCTYPES = COLLECTION.new TextLiteral("sts_import_idoctypes", "Importing IDoctypes...");
	/**
	 * {0} names the foreign key whose field count differs from the primary key's.
	 */
	public static final TextLiteral WRN_FK_FIELD_INCOMPLETE = COLLECTION.new TextLiteral("wrn_fk_field_incomplete", "Foreign key {0} is not valid, because has different count of fields than primary key.");

	/**
	 * {0} is the view name; the text states that the view is dropped from the import.
	 */
	public static final TextLiteral WRN_VIEW_CANNOT_FIND_PARENT = COLLECTION.new TextLiteral("wrn_view_cannot_find_parent", "Could not find parent package for view '{0}'. It will not be imported.");
	/**
	 * A fixed text with no arguments.
	 */
	public static final TextLiteral ERR_SYSTEM_INFO = COLLECTION.new TextLiteral("err_system_info", "Could not retrieve SystemInfo.");
	/**
	 * Placeholder indices are by position, not by order of appearance. {2} is the function module
	 * name, {0} the version found and {1} the version expected, so callers must pass arguments in
	 * that index order.
	 */
	public static final TextLiteral WRN_DIFFERENT_FUNCTION_VERSION_OFFLINE = COLLECTION.new TextLiteral("wrn_different_function_version_offline", 
		"Offline metadata was produced by SAP server function module '{2}' version '{0}' but the bridge expects version '{1}'."
			+ " Please connect to SAP server and download new metadata using Miscellaneous parameter.");
	/**
	 * Same argument order as the offline variant: {0} found version, {1} expected version, {2}
	 * function module name. Only the advice at the end differs.
	 */
	public static final TextLiteral WRN_DIFFERENT_FUNCTION_VERSION = COLLECTION.new TextLiteral("wrn_different_function_version", 
		"The metadata was produced by SAP server function module '{2}' version '{0}' but the bridge expects version '{1}'."
			+ " Please update function module '{2}' to latest version.");
	/**
	 * Looks up a literal by its code, such as "bp_client_name", by delegating to the shared
	 * COLLECTION instance, so callers can pick a text without naming its field.
	 */
	public static final TextLiteral get(String relativeCode)
	{
		return COLLECTION.getLiteral(relativeCode);
	}
}
