// Stand-in for the host program's MIRDataTypeConverter.
package MITI.bridges.datatypelib;

/**
 * Maps the native data type names of a store (here the ABAP dictionary's) to MIR data types.
 */
public class MIRDataTypeConverter
{
    public MIRDataTypeConverter(MIRDataStoreVersion version, String store)
    {
    }

    public String toMIRDataType(String nativeType)
    {
        switch (nativeType == null ? "" : nativeType.toUpperCase())
        {
            case "DEC": case "CURR": case "QUAN": case "D16D": case "D34D":
                return "DECIMAL";
            case "INT1": case "INT2": case "INT4": case "PREC":
                return "INTEGER";
            case "INT8":
                return "BIGINT";
            case "FLTP": case "D16R": case "D34R":
                return "FLOAT";
            case "DATS":
                return "DATE";
            case "TIMS":
                return "TIME";
            case "RAW": case "LRAW":
                return "BINARY";
            case "RSTR":
                return "BLOB";
            case "STRG":
                return "CLOB";
            default:
                return "STRING";
        }
    }
}
