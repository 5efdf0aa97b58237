package MITI.bridges.SapR3.Import;

import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRStoreModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Types the imported objects from the ABAP dictionary's DATATYPE, LENG and DECIMALS.
 */
public class DatatypeMapper
{
    private final MIRDataTypeConverter converter;
    /**
     * Keyed by native type, so fields of the same DATATYPE, LENG and DECIMALS share one type.
     */
    private final Map<String, MIRDerivedType> builtInTypes = new HashMap<>();

    public DatatypeMapper(MIRDataTypeConverter converter)
    {
        this.converter = converter;
    }

    /** Sets the type's data type, length, scale and native type (CHAR(10), DEC(13,2)). */
    public void fillType(MIRConcreteType type, String dataType, String length, String decimals)
    {
        int leng = toInt(length);
        int scale = toInt(decimals);
        type.setDataType(converter.toMIRDataType(dataType));
        type.setLength(leng);
        type.setScale(scale);
        type.setNativeDataType(nativeType(dataType, leng, scale));
    }

    /** The model's type shared by the fields of this built-in type, created on first use. */
    public MIRDerivedType getFieldType(MIRStoreModel model, String dataType, String length, String decimals)
    {
        // The key holds no model: a type is added only to the model in which its key is first
        // used.
        return builtInTypes.computeIfAbsent(nativeType(dataType, toInt(length), toInt(decimals)), name ->
        {
            MIRDerivedType type = new MIRDerivedType();
            type.setName(name);
            fillType(type, dataType, length, decimals);
            model.addType(type);
            return type;
        });
    }

    private static String nativeType(String dataType, int length, int scale)
    {
        // CHAR, 10, 0 gives "CHAR(10)"; DEC, 13, 2 gives "DEC(13,2)"; CHAR, 0, 0 gives "CHAR".
        return length > 0 ? dataType + "(" + length + (scale > 0 ? "," + scale : "") + ")" : dataType;
    }

    private static int toInt(String value)
    {
        // An empty field reads as 0; leading zeros are dropped ("000010" is 10); other text throws
        // NumberFormatException.
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }
}
