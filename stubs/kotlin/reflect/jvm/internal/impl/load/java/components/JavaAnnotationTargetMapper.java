// Stand-in for kotlin-reflect's JavaAnnotationTargetMapper (kotlin-reflect is not on the class
// path): only its table from a java.lang.annotation.ElementType name to the Kotlin targets it
// covers, which app/ui/lambda/MultiLambda's kind 11 reads.
package kotlin.reflect.jvm.internal.impl.load.java.components;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.KotlinTarget;

public final class JavaAnnotationTargetMapper {
    public static final JavaAnnotationTargetMapper INSTANCE = new JavaAnnotationTargetMapper();

    public static final Map<String, EnumSet<KotlinTarget>> targetNameLists = new HashMap<>();

    static {
        targetNameLists.put("PACKAGE", EnumSet.noneOf(KotlinTarget.class));
        targetNameLists.put("TYPE", EnumSet.of(KotlinTarget.CLASS, KotlinTarget.FILE));
        targetNameLists.put("ANNOTATION_TYPE", EnumSet.of(KotlinTarget.ANNOTATION_CLASS));
        targetNameLists.put("TYPE_PARAMETER", EnumSet.of(KotlinTarget.TYPE_PARAMETER));
        targetNameLists.put("FIELD", EnumSet.of(KotlinTarget.FIELD));
        targetNameLists.put("LOCAL_VARIABLE", EnumSet.of(KotlinTarget.LOCAL_VARIABLE));
        targetNameLists.put("PARAMETER", EnumSet.of(KotlinTarget.VALUE_PARAMETER));
        targetNameLists.put("CONSTRUCTOR", EnumSet.of(KotlinTarget.CONSTRUCTOR));
        targetNameLists.put("METHOD", EnumSet.of(KotlinTarget.FUNCTION, KotlinTarget.PROPERTY_GETTER, KotlinTarget.PROPERTY_SETTER));
        targetNameLists.put("TYPE_USE", EnumSet.of(KotlinTarget.TYPE));
    }

    private JavaAnnotationTargetMapper() {}
}
