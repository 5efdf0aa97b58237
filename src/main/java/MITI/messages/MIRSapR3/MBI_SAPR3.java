/*
 * Declares the option and message catalogue for the SapR3Import bridge as public static final
 * literals, with prefix() returning the fixed "SapR3Import" prefix. Each option pairs a display
 * label and a BridgeOptionType with a name and description taken from SapR3ImportLiterals, plus a
 * default. That default is null except for the customization option, which has a literal default,
 * and the language option, which defaults to the DE choice. The language option is built in three
 * steps: twenty-one choice literals, an enumeration listing them, then the option that takes that
 * enumeration and its default. Those fields must keep that textual order, because Java rejects a
 * simple-name reference in an initializer to a static field declared further down. Each message
 * literal binds an identifier, a text from SapR3ImportLiterals and a MessageLevel.
 */
package MITI.messages.MIRSapR3;

import MITI.literals.SapR3ImportLiterals;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Outgoing messages from the MBI_SAPR3 class.
 *
 */
@SuppressWarnings("all")
public class MBI_SAPR3 {

    // {{{ prefix

    private final static String PREFIX = "SapR3Import";

    /**
     * @return MBI PREFIX
     */
    public static String prefix()
    {   return PREFIX; } // prefix()

    // }}} prefix

    // {{{ options

    /** The folder containing the offline metadata */
    public static final BridgeOptionLiteral BP_DATA_PATH = new BridgeOptionLiteral(
                                                    "Offline metadata directory",
                                                    BridgeOptionType.DIRECTORY,
                                                    SapR3ImportLiterals.BP_DATA_PATH_NAME,
                                                    SapR3ImportLiterals.BP_DATA_PATH_DESC,
                                                    null);

    /** A connection to an application server */
    public static final BridgeOptionLiteral BP_ASHOST = new BridgeOptionLiteral(
                                                    "Application server",
                                                    BridgeOptionType.STRING,
                                                    SapR3ImportLiterals.BP_ASHOST_NAME,
                                                    SapR3ImportLiterals.BP_ASHOST_DESC,
                                                    null);

    /** The router string used for the connection */
    public static final BridgeOptionLiteral BP_ROUTER = new BridgeOptionLiteral(
                                                    "Router string",
                                                    BridgeOptionType.STRING,
                                                    SapR3ImportLiterals.BP_ROUTER_NAME,
                                                    SapR3ImportLiterals.BP_ROUTER_DESC,
                                                    null);

    /** The system number of the SAP system */
    public static final BridgeOptionLiteral BP_SYSTEM_NUMBER = new BridgeOptionLiteral(
                                                    "System number",
                                                    BridgeOptionType.NUMERIC,
                                                    SapR3ImportLiterals.BP_SYSTEM_NUMBER_NAME,
                                                    SapR3ImportLiterals.BP_SYSTEM_NUMBER_DESC,
                                                    null);

    /** The identity of the client which to log into */
    public static final BridgeOptionLiteral BP_CLIENT = new BridgeOptionLiteral(
                                                    "Client",
                                                    BridgeOptionType.NUMERIC,
                                                    SapR3ImportLiterals.BP_CLIENT_NAME,
                                                    SapR3ImportLiterals.BP_CLIENT_DESC,
                                                    null);

    /** The user to log in as */
    public static final BridgeOptionLiteral BP_USERNAME = new BridgeOptionLiteral(
                                                    "User name",
                                                    BridgeOptionType.STRING,
                                                    SapR3ImportLiterals.BP_USERNAME_NAME,
                                                    SapR3ImportLiterals.BP_USERNAME_DESC,
                                                    null);

    /** The password for the user */
    public static final BridgeOptionLiteral BP_PASSWORD = new BridgeOptionLiteral(
                                                    "Password",
                                                    BridgeOptionType.PASSWORD,
                                                    SapR3ImportLiterals.BP_PASSWORD_NAME,
                                                    SapR3ImportLiterals.BP_PASSWORD_DESC,
                                                    null);

    /** One of the choices in the enumerated option 'BP_LANGUAGE' */
    public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_ZH = new BridgeEnumerationLiteral(
                                                    "ZH",
                                                    SapR3ImportLiterals.BP_LANGUAGE_ENUM_ZH);

    /** One of the choices in the enumerated option 'BP_LANGUAGE' */
    public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_ZF = new BridgeEnumerationLiteral(
                                                    "ZF",
                                                    SapR3ImportLiterals.BP_LANGUAGE_ENUM_ZF);

    /** One of the choices in the enumerated option 'BP_LANGUAGE' */
    public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_CS = new BridgeEnumerationLiteral(
                                                    "CS",
                                                    SapR3ImportLiterals.BP_LANGUAGE_ENUM_CS);

    /** One of the choices in the enumerated option 'BP_LANGUAGE' */
    public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_DA = new BridgeEnumerationLiteral(
                                                    "DA",
                                                    SapR3ImportLiterals.BP_LANGUAGE_ENUM_DA);

    /** One of the choices in the enumerated option 'BP_LANGUAGE' */
    public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_NL = new BridgeEnumerationLiteral(
                                                    "NL",
                                                    SapR3ImportLiterals.BP_LANGUAGE_ENUM_NL);

    /** One of the choices in the enumerated option 'BP_LANGUAGE' */
    public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_EN = new BridgeEnumerationLiteral(
                                                    "EN",
                                                    SapR3ImportLiterals.BP_LANGUAGE_ENUM_EN);

    /** One of the choices in the enumerated option 'BP_LANGUAGE' */
    public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_FI = new BridgeEnumerationLiteral(
                                                    "FI",
                                                    SapR3ImportLiterals.BP_LANGUAGE_ENUM_FI);

    /** One of the choices in the enumerated option 'BP_LANGUAGE' */
    public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_FR = new BridgeEnumerationLiteral(
                                                    "FR",
                                                    SapR3ImportLiterals.BP_LANGUAGE_ENUM_FR);

    /** One of the choices in the enumerated option 'BP_LANGUAGE' */
    public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_DE = new BridgeEnumerationLiteral(
                                                    "DE",
                                                    SapR3ImportLiterals.BP_LANGUAGE_ENUM_DE);

    /** One of the choices in the enumerated option 'BP_LANGUAGE' */
    public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_HU = new BridgeEnumerationLiteral(
                                                    "HU",
                                                    SapR3ImportLiterals.BP_LANGUAGE_ENUM_HU);

    /** One of the choices in the enumerated option 'BP_LANGUAGE' */
    public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_IT = new BridgeEnumerationLiteral(
                                                    "IT",
                                                    SapR3ImportLiterals.BP_LANGUAGE_ENUM_IT);

    /** One of the choices in the enumerated option 'BP_LANGUAGE' */
    public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_JA = new BridgeEnumerationLiteral(
                                                    "JA",
                                                    SapR3ImportLiterals.BP_LANGUAGE_ENUM_JA);

    /** One of the choices in the enumerated option 'BP_LANGUAGE' */
    public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_KO = new BridgeEnumerationLiteral(
                                                    "KO",
                                                    SapR3ImportLiterals.BP_LANGUAGE_ENUM_KO);

    /** One of the choices in the enumerated option 'BP_LANGUAGE' */
    public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_NO = new BridgeEnumerationLiteral(
                                                    "NO",
                                                    SapR3ImportLiterals.BP_LANGUAGE_ENUM_NO);

    /** One of the choices in the enumerated option 'BP_LANGUAGE' */
    public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_PL = new BridgeEnumerationLiteral(
                                                    "PL",
                                                    SapR3ImportLiterals.BP_LANGUAGE_ENUM_PL);

    /** One of the choices in the enumerated option 'BP_LANGUAGE' */
    public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_PT = new BridgeEnumerationLiteral(
                                                    "PT",
                                                    SapR3ImportLiterals.BP_LANGUAGE_ENUM_PT);

    /** One of the choices in the enumerated option 'BP_LANGUAGE' */
    public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_RU = new BridgeEnumerationLiteral(
                                                    "RU",
                                                    SapR3ImportLiterals.BP_LANGUAGE_ENUM_RU);

    /** One of the choices in the enumerated option 'BP_LANGUAGE' */
    public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_ES = new BridgeEnumerationLiteral(
                                                    "ES",
                                                    SapR3ImportLiterals.BP_LANGUAGE_ENUM_ES);

    /** One of the choices in the enumerated option 'BP_LANGUAGE' */
    public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SK = new BridgeEnumerationLiteral(
                                                    "SK",
                                                    SapR3ImportLiterals.BP_LANGUAGE_ENUM_SK);

    /** One of the choices in the enumerated option 'BP_LANGUAGE' */
    public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SV = new BridgeEnumerationLiteral(
                                                    "SV",
                                                    SapR3ImportLiterals.BP_LANGUAGE_ENUM_SV);

    /** One of the choices in the enumerated option 'BP_LANGUAGE' */
    public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_TR = new BridgeEnumerationLiteral(
                                                    "TR",
                                                    SapR3ImportLiterals.BP_LANGUAGE_ENUM_TR);

    /** All the choices for the 'BP_LANGUAGE' option */
    public static final BridgeOptionEnumerationLiteral BP_LANGUAGE_ENUM = new BridgeOptionEnumerationLiteral(
                                                    new BridgeEnumerationLiteral[] {
                                                        BP_LANGUAGE_ENUM_ZH,
                                                        BP_LANGUAGE_ENUM_ZF,
                                                        BP_LANGUAGE_ENUM_CS,
                                                        BP_LANGUAGE_ENUM_DA,
                                                        BP_LANGUAGE_ENUM_NL,
                                                        BP_LANGUAGE_ENUM_EN,
                                                        BP_LANGUAGE_ENUM_FI,
                                                        BP_LANGUAGE_ENUM_FR,
                                                        BP_LANGUAGE_ENUM_DE,
                                                        BP_LANGUAGE_ENUM_HU,
                                                        BP_LANGUAGE_ENUM_IT,
                                                        BP_LANGUAGE_ENUM_JA,
                                                        BP_LANGUAGE_ENUM_KO,
                                                        BP_LANGUAGE_ENUM_NO,
                                                        BP_LANGUAGE_ENUM_PL,
                                                        BP_LANGUAGE_ENUM_PT,
                                                        BP_LANGUAGE_ENUM_RU,
                                                        BP_LANGUAGE_ENUM_ES,
                                                        BP_LANGUAGE_ENUM_SK,
                                                        BP_LANGUAGE_ENUM_SV,
                                                        BP_LANGUAGE_ENUM_TR
                                                    });

    /** Default language, DE unless set otherwise */
    public static final BridgeOptionLiteral BP_LANGUAGE = new BridgeOptionLiteral(
                                                    "Default Language",
                                                    BridgeOptionType.ENUMERATED,
                                                    SapR3ImportLiterals.BP_LANGUAGE_NAME,
                                                    SapR3ImportLiterals.BP_LANGUAGE_DESC,
                                                    BP_LANGUAGE_ENUM,
                                                    BP_LANGUAGE_ENUM_DE);

    /** Folder containing JCo libraries */
    public static final BridgeOptionLiteral BP_JCO_API_PATH = new BridgeOptionLiteral(
                                                    "JCo library path",
                                                    BridgeOptionType.DIRECTORY,
                                                    SapR3ImportLiterals.BP_JCO_API_PATH_NAME,
                                                    SapR3ImportLiterals.BP_JCO_API_PATH_DESC,
                                                    null);

    /** Additional settings, source module specific */
    public static final BridgeOptionLiteral BP_CUSTOMIZATION = new BridgeOptionLiteral(
                                                    "Miscellaneous",
                                                    BridgeOptionType.STRING,
                                                    SapR3ImportLiterals.BP_CUSTOMIZATION_NAME,
                                                    SapR3ImportLiterals.BP_CUSTOMIZATION_DESC,
                                                    SapR3ImportLiterals.BP_CUSTOMIZATION_DEFAULT);

    /** Selection of what data to load from source system (scope) */
    public static final BridgeOptionLiteral BP_REPOSITORY_SUBSET = new BridgeOptionLiteral(
                                                    "Content",
                                                    BridgeOptionType.REPOSITORY_SUBSET,
                                                    SapR3ImportLiterals.BP_REPOSITORY_SUBSET_NAME,
                                                    SapR3ImportLiterals.BP_REPOSITORY_SUBSET_DESC,
                                                    null);

    // }}} options

    // {{{ messages

    public static final MessageLiteral STS_IMPORT_APPCOMPONENTS = new MessageLiteral(
                                                    "MBI_SAPR3_S0001",
                                                    SapR3ImportLiterals.STS_IMPORT_APPCOMPONENTS,
                                                    MessageLevel.STATUS);

    /**
     * The identifier is built from the common MBI_SAPR3_ part, a level letter and a four-digit
     * running number. Here S goes with the STATUS level passed as the third argument, and 0002
     * follows the 0001 of the status entry just above.
     */
    public static final MessageLiteral STS_IMPORT_PACKAGES = new MessageLiteral(
                                                    "MBI_SAPR3_S0002",
                                                    SapR3ImportLiterals.STS_IMPORT_PACKAGES,
                                                    MessageLevel.STATUS);

    /**
     * Status entry 0003. The running number is shared by all levels rather than restarted per
     * level, so the next free number depends on the whole list, not on the status entries alone.
     */
    public static final MessageLiteral STS_IMPORT_TABLES = new MessageLiteral(
                                                    "MBI_SAPR3_S0003",
                                                    SapR3ImportLiterals.STS_IMPORT_TABLES,
                                                    MessageLevel.STATUS);

    /**
     * Status entry 0004. Only the identifier and the level are fixed here; the wording comes from
     * the SapR3ImportLiterals field of the same name. Rewording the message means editing that
     * literal while this identifier stays unchanged.
     */
    public static final MessageLiteral STS_IMPORT_DOMAINS = new MessageLiteral(
                                                    "MBI_SAPR3_S0004",
                                                    SapR3ImportLiterals.STS_IMPORT_DOMAINS,
                                                    MessageLevel.STATUS);

    /**
     * Status entry 0005. This class does not check that identifiers are unique. When a
     * neighbouring block is copied to add an entry, the number in the identifier and the
     * SapR3ImportLiterals field must both be changed, or two constants will share one identifier
     * or one text.
     */
    public static final MessageLiteral STS_IMPORT_DATAELEMENTS = new MessageLiteral(
                                                    "MBI_SAPR3_S0005",
                                                    SapR3ImportLiterals.STS_IMPORT_DATAELEMENTS,
                                                    MessageLevel.STATUS);

    /**
     * Status entry 0006. In every entry of this block the constant name and the
     * SapR3ImportLiterals field it reads have the same spelling; keeping that pattern makes each
     * text easy to find from its constant.
     */
    public static final MessageLiteral STS_CLEANUP_MODELS = new MessageLiteral(
                                                    "MBI_SAPR3_S0006",
                                                    SapR3ImportLiterals.STS_CLEANUP_MODELS,
                                                    MessageLevel.STATUS);

    /**
     * Status entry 0007, the last of the first unbroken run of status entries. The number then
     * carries on into the warning below rather than restarting.
     */
    public static final MessageLiteral STS_COMPLETED = new MessageLiteral(
                                                    "MBI_SAPR3_S0007",
                                                    SapR3ImportLiterals.STS_COMPLETED,
                                                    MessageLevel.STATUS);

    /**
     * First warning, with letter W and MessageLevel.WARNING, numbered 0008 after the status entry
     * above. In each entry the letter in the identifier and the level argument agree, so changing
     * one means changing the other.
     */
    public static final MessageLiteral WRN_APPLICATIONCOMPONENT_NOROOT = new MessageLiteral(
                                                    "MBI_SAPR3_W0008",
                                                    SapR3ImportLiterals.WRN_APPLICATIONCOMPONENT_NOROOT,
                                                    MessageLevel.WARNING);

    /**
     * Status entry 0009, after a warning. Levels are interleaved in declaration order, so the
     * letter in the identifier, not the position in the list, tells an entry's level.
     */
    public static final MessageLiteral STS_IMPORT_GENERAL = new MessageLiteral(
                                                    "MBI_SAPR3_S0009",
                                                    SapR3ImportLiterals.STS_IMPORT_GENERAL,
                                                    MessageLevel.STATUS);

    /**
     * Status entry 0010. Numbers are zero-padded to four digits, so ten is written 0010 and every
     * identifier has the same length as long as the count stays below ten thousand.
     */
    public static final MessageLiteral STS_IMPORT_VIEWS = new MessageLiteral(
                                                    "MBI_SAPR3_S0010",
                                                    SapR3ImportLiterals.STS_IMPORT_VIEWS,
                                                    MessageLevel.STATUS);

    /**
     * Warning 0011, the first of three consecutive warnings numbered 0011 to 0013 with no status
     * entry between them.
     */
    public static final MessageLiteral WRN_NO_LEFTCONDITION = new MessageLiteral(
                                                    "MBI_SAPR3_W0011",
                                                    SapR3ImportLiterals.WRN_NO_LEFTCONDITION,
                                                    MessageLevel.WARNING);

    /**
     * Warning 0012. Declaration order matches numeric order throughout the block. To keep that
     * true without renumbering later identifiers, new entries go at the end with the next free
     * number rather than beside related messages.
     */
    public static final MessageLiteral WRN_NO_FK_FIELD = new MessageLiteral(
                                                    "MBI_SAPR3_W0012",
                                                    SapR3ImportLiterals.WRN_NO_FK_FIELD,
                                                    MessageLevel.WARNING);

    /**
     * Warning 0013, the last of the three-warning run. The number then passes to the first debug
     * entry rather than to another warning.
     */
    public static final MessageLiteral WRN_FK_FIELD_DUPLICATION = new MessageLiteral(
                                                    "MBI_SAPR3_W0013",
                                                    SapR3ImportLiterals.WRN_FK_FIELD_DUPLICATION,
                                                    MessageLevel.WARNING);

    /**
     * First debug entry, with letter D and MessageLevel.DEBUG, numbered 0014. The four debug
     * entries in the list run from 0014 to 0017 without a gap or another level between them.
     */
    public static final MessageLiteral DBG_MULTISTRUCTURED_FK_ISNOT_SUPPORTED = new MessageLiteral(
                                                    "MBI_SAPR3_D0014",
                                                    SapR3ImportLiterals.DBG_MULTISTRUCTURED_FK_ISNOT_SUPPORTED,
                                                    MessageLevel.DEBUG);

    /**
     * Debug entry 0015. Like every entry here, its text is a SapR3ImportLiterals field, so only
     * the level and identifier tell a debug entry apart from a warning with similar wording.
     */
    public static final MessageLiteral DBG_FK_WITH_GENERICVALUE_ISNOT_SUPPORTED = new MessageLiteral(
                                                    "MBI_SAPR3_D0015",
                                                    SapR3ImportLiterals.DBG_FK_WITH_GENERICVALUE_ISNOT_SUPPORTED,
                                                    MessageLevel.DEBUG);

    /**
     * Debug entry 0016, built with the same three-argument MessageLiteral constructor as every
     * other message in the block: identifier, text, then level.
     */
    public static final MessageLiteral DBG_JOIN_CANNOT_ADD_REFERENCE_ON_ITSELF = new MessageLiteral(
                                                    "MBI_SAPR3_D0016",
                                                    SapR3ImportLiterals.DBG_JOIN_CANNOT_ADD_REFERENCE_ON_ITSELF,
                                                    MessageLevel.DEBUG);

    /**
     * Debug entry 0017, the last debug-level identifier in the list. No later entry uses letter D.
     */
    public static final MessageLiteral DBG_CANNOT_ADD_TWICE = new MessageLiteral(
                                                    "MBI_SAPR3_D0017",
                                                    SapR3ImportLiterals.DBG_CANNOT_ADD_TWICE,
                                                    MessageLevel.DEBUG);

    /**
     * First error, with letter E and MessageLevel.ERROR, numbered 0018. It is one of three error
     * entries, together with 0019 and 0029.
     */
    public static final MessageLiteral ERR_SOURCEFILE_ISUNAVAILABLE = new MessageLiteral(
                                                    "MBI_SAPR3_E0018",
                                                    SapR3ImportLiterals.ERR_SOURCEFILE_ISUNAVAILABLE,
                                                    MessageLevel.ERROR);

    /**
     * Error entry 0019, directly after 0018. It is the only place where two error entries sit next
     * to each other.
     */
    public static final MessageLiteral ERR_CONTENT_ISCORRUPTED = new MessageLiteral(
                                                    "MBI_SAPR3_E0019",
                                                    SapR3ImportLiterals.ERR_CONTENT_ISCORRUPTED,
                                                    MessageLevel.ERROR);

    /**
     * Warning 0020 follows the two errors. The running number moves on by one whatever the level
     * of the previous entry.
     */
    public static final MessageLiteral WRN_INDEX_NO_TABLE = new MessageLiteral(
                                                    "MBI_SAPR3_W0020",
                                                    SapR3ImportLiterals.WRN_INDEX_NO_TABLE,
                                                    MessageLevel.WARNING);

    /**
     * Status entry 0021, opening a run of six status entries numbered 0021 to 0026 with no other
     * level in between.
     */
    public static final MessageLiteral STS_IMPORT_FUNCTIONGROUPS = new MessageLiteral(
                                                    "MBI_SAPR3_S0021",
                                                    SapR3ImportLiterals.STS_IMPORT_FUNCTIONGROUPS,
                                                    MessageLevel.STATUS);

    /**
     * Status entry 0022, second in the six-entry status run. Its identifier differs from its
     * neighbours only in the last digits.
     */
    public static final MessageLiteral STS_IMPORT_PROGRAMS = new MessageLiteral(
                                                    "MBI_SAPR3_S0022",
                                                    SapR3ImportLiterals.STS_IMPORT_PROGRAMS,
                                                    MessageLevel.STATUS);

    /**
     * Status entry 0023, the middle of the six-entry status run that ends at 0026.
     */
    public static final MessageLiteral STS_IMPORT_TRANSACTIONS = new MessageLiteral(
                                                    "MBI_SAPR3_S0023",
                                                    SapR3ImportLiterals.STS_IMPORT_TRANSACTIONS,
                                                    MessageLevel.STATUS);

    /**
     * Status entry 0024. Like all status entries it uses letter S with MessageLevel.STATUS,
     * matching the pairing kept in every entry.
     */
    public static final MessageLiteral STS_IMPORT_CLASSES = new MessageLiteral(
                                                    "MBI_SAPR3_S0024",
                                                    SapR3ImportLiterals.STS_IMPORT_CLASSES,
                                                    MessageLevel.STATUS);

    /**
     * Status entry 0025, next to last in the six-entry status run.
     */
    public static final MessageLiteral STS_IMPORT_FUNCTIONS = new MessageLiteral(
                                                    "MBI_SAPR3_S0025",
                                                    SapR3ImportLiterals.STS_IMPORT_FUNCTIONS,
                                                    MessageLevel.STATUS);

    /**
     * Status entry 0026, the last status identifier in the list. Every status entry after this
     * would take a number above 0031.
     */
    public static final MessageLiteral STS_IMPORT_IDOCTYPES = new MessageLiteral(
                                                    "MBI_SAPR3_S0026",
                                                    SapR3ImportLiterals.STS_IMPORT_IDOCTYPES,
                                                    MessageLevel.STATUS);

    /**
     * Warning 0027, the first of a pair of warnings numbered 0027 and 0028.
     */
    public static final MessageLiteral WRN_FK_FIELD_INCOMPLETE = new MessageLiteral(
                                                    "MBI_SAPR3_W0027",
                                                    SapR3ImportLiterals.WRN_FK_FIELD_INCOMPLETE,
                                                    MessageLevel.WARNING);

    /**
     * Warning 0028, the second of the pair. The number then passes to the last error entry.
     */
    public static final MessageLiteral WRN_VIEW_CANNOT_FIND_PARENT = new MessageLiteral(
                                                    "MBI_SAPR3_W0028",
                                                    SapR3ImportLiterals.WRN_VIEW_CANNOT_FIND_PARENT,
                                                    MessageLevel.WARNING);

    /**
     * Error entry 0029, the third and last error in the list. Between it and error 0019 come one
     * warning and six status entries, showing again that numbers follow declaration order, not
     * level.
     */
    public static final MessageLiteral ERR_SYSTEM_INFO = new MessageLiteral(
                                                    "MBI_SAPR3_E0029",
                                                    SapR3ImportLiterals.ERR_SYSTEM_INFO,
                                                    MessageLevel.ERROR);

    /**
     * Warning 0030, the first of the two warnings that close the list. Its constant name differs
     * from the next one only by the OFFLINE suffix, so the two are told apart by name and by
     * identifier number.
     */
    public static final MessageLiteral WRN_DIFFERENT_FUNCTION_VERSION_OFFLINE = new MessageLiteral(
                                                    "MBI_SAPR3_W0030",
                                                    SapR3ImportLiterals.WRN_DIFFERENT_FUNCTION_VERSION_OFFLINE,
                                                    MessageLevel.WARNING);

    /**
     * Warning 0031 carries the highest number used, so numbers 0001 to 0031 are each taken once in
     * declaration order. A new entry would take 0032, with a letter matching its level, for
     * example MBI_SAPR3_E0032 paired with MessageLevel.ERROR.
     */
    public static final MessageLiteral WRN_DIFFERENT_FUNCTION_VERSION = new MessageLiteral(
                                                    "MBI_SAPR3_W0031",
                                                    SapR3ImportLiterals.WRN_DIFFERENT_FUNCTION_VERSION,
                                                    MessageLevel.WARNING);

    // }}} messages

} // Bridge MBI_SAPR3
