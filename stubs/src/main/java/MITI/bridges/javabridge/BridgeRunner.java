// Stand-in for the host program (MIMB): starts a bridge job and prints its result.
package MITI.bridges.javabridge;

import MITI.MIRException;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRSQLViewAssociation;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRTypeValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Does the host's part: creates the bridge, fills its options, calls run, test or browse and prints
 * the result; the models as an indented tree.
 * <pre>java MITI.bridges.javabridge.BridgeRunner &lt;bridge class&gt; run|test|browse [option name=value ...]</pre>
 */
public class BridgeRunner
{
    public static void main(String[] args) throws Exception
    {
        if (args.length < 2)
        {
            System.out.println("usage: BridgeRunner <bridge class> run|test|browse [option name=value ...]");
            System.exit(2);
        }
        Object bridge = Class.forName(args[0]).getDeclaredConstructor().newInstance();
        BridgeOptions options = new BridgeOptions();
        for (int i = 2; i < args.length; i++)
        {
            int equals = args[i].indexOf('=');
            options.setValue(args[i].substring(0, equals), args[i].substring(equals + 1));
        }
        try
        {
            if (args[1].equals("test"))
            {
                boolean passed = ((ModelTest) bridge).test(options);
                System.out.println(passed ? "Test passed" : "Test failed");
                System.exit(passed ? 0 : 1);
            }
            MIRModel model = args[1].equals("run") ? ((ModelImport) bridge).run(options) : ((Browse) bridge).browse("", options);
            System.out.print(print(model));
        }
        catch (MIRException e)
        {
            System.out.println(e.getMessage());
            System.exit(1);
        }
    }

    /** The model as an indented tree. */
    public static String print(MIRModel model)
    {
        StringBuilder out = new StringBuilder();
        MIRMetadataOrigin origin = model.getMetadataOrigin();
        out.append("Model ").append(model.getName()).append(" (").append(origin.getToolName() == null ? "" : origin.getToolName() + " ")
           .append(origin.getToolVersion()).append(", source ").append(origin.getSource()).append(")\n");
        for (MIRObject child : children(model))
        {
            print(out, "  ", child);
        }
        return out.toString();
    }

    private static List<MIRObject> children(MIRModel model)
    {
        List<MIRObject> children = new ArrayList<MIRObject>(model.getDesignPackages());
        if (model instanceof MIRStoreModel)
        {
            children.addAll(((MIRStoreModel) model).getDataPackages());
            children.addAll(((MIRStoreModel) model).getTypes());
        }
        return children;
    }

    private static void print(StringBuilder out, String indent, MIRObject object)
    {
        out.append(indent).append(object.getClass().getSimpleName().replaceFirst("^(MIR|R3)", "")).append(' ')
           .append(object.getName());
        if (!object.getNativeId().isEmpty()) out.append(" [").append(object.getNativeId()).append(']');
        if (object instanceof MIRFeature) out.append(" : ").append(type((MIRConcreteType) ((MIRFeature) object).getType(), true));
        if (object instanceof MIRAttribute && !((MIRAttribute) object).getOptional()) out.append(" not null");
        if (object instanceof MIRConcreteType && !object.getName().equals(type((MIRConcreteType) object, false)))
        {
            out.append(' ').append(type((MIRConcreteType) object, false));
        }
        if (object instanceof MIRIndex && ((MIRIndex) object).getUnique()) out.append(" unique");
        if (object instanceof MIRKey) out.append(" (").append(names(((MIRKey) object).getAttributes())).append(')');
        if (object instanceof MIRForeignKey && ((MIRForeignKey) object).getCandidateKey() != null)
        {
            out.append(" -> ").append(((MIRForeignKey) object).getCandidateKey().getAssociatedClass().getName());
        }
        if (object instanceof MIRSQLViewAssociation)
        {
            MIRSQLViewAssociation association = (MIRSQLViewAssociation) object;
            out.append(": ").append(name(association.getSourceClassifier())).append(" -> ")
               .append(name(association.getDestinationClassifier()));
        }
        if (object instanceof MIRAssociationRole)
        {
            out.append(' ').append(name(((MIRAssociationRole) object).getAssociatedClass())).append(' ')
               .append(((MIRAssociationRole) object).getMultiplicity());
        }
        for (MIRFeatureMap map : object instanceof MIRFeature ? ((MIRFeature) object).getDestinationOfFeatureMaps()
                                                              : new ArrayList<MIRFeatureMap>())
        {
            for (MIRFeature source : map.getSourceFeatures())
            {
                out.append(" <- ").append(name(source.getClassifier())).append('.').append(source.getName());
            }
        }
        if (!object.getDescription().isEmpty()) out.append(" \"").append(object.getDescription()).append('"');
        out.append('\n');

        String inner = indent + "  ";
        if (object instanceof MIRDesignPackage && !((MIRDesignPackage) object).getImportedNamespaceElements().isEmpty())
        {
            out.append(inner).append("imports ").append(names(((MIRDesignPackage) object).getImportedNamespaceElements())).append('\n');
        }
        if (object instanceof MIRSQLViewEntity)
        {
            out.append(inner).append("statement ").append(((MIRSQLViewEntity) object).getViewStatement().replace("\n", " ")).append('\n');
        }
        if (object instanceof MIRDerivedType && !((MIRDerivedType) object).getTypeValues().isEmpty())
        {
            out.append(inner).append("values");
            for (MIRTypeValue value : ((MIRDerivedType) object).getTypeValues())
            {
                out.append(' ').append(value.getName()).append('=').append(value.getDescription());
            }
            out.append('\n');
        }
        List<MIRObject> children = new ArrayList<MIRObject>();
        if (object instanceof MIRNamespace) children.addAll(((MIRNamespace) object).getNamespaceElements());
        if (object instanceof MIRClassifier) children.addAll(((MIRClassifier) object).getFeatures());
        if (object instanceof MIRClass)
        {
            children.addAll(((MIRClass) object).getCandidateKeys());
            children.addAll(((MIRClass) object).getIndexes());
            children.addAll(((MIRClass) object).getForeignKeys());
        }
        if (object instanceof MIRAssociation) children.addAll(((MIRAssociation) object).getAssociationRoles());
        for (MIRObject child : children)
        {
            print(out, inner, child);
        }
    }

    /** The native type and base type, named first when asked and the name is not the native type. */
    private static String type(MIRConcreteType type, boolean named)
    {
        if (type == null) return "?";
        String text = type.getNativeDataType();
        if (type instanceof MIRDerivedType && ((MIRDerivedType) type).getDerivedFromConcreteType() != null)
        {
            text += " based on " + ((MIRDerivedType) type).getDerivedFromConcreteType().getName();
        }
        return !named || type.getName().equals(type.getNativeDataType()) || type.getName().isEmpty() ? text : type.getName() + " " + text;
    }

    private static String name(MIRObject object)
    {
        return object == null ? "?" : object.getName();
    }

    private static String names(Collection<? extends MIRObject> objects)
    {
        List<String> names = new ArrayList<String>();
        for (MIRObject object : objects)
        {
            names.add(object.getName());
        }
        return String.join(", ", names);
    }
}
