// Stand-in for kotlin-reflect's KotlinTarget (kotlin-reflect is not on the class path): only the
// targets that the JavaAnnotationTargetMapper stand-in maps Java element types to.
package kotlin.reflect.jvm.internal.impl.descriptors.annotations;

public enum KotlinTarget {
    CLASS,
    ANNOTATION_CLASS,
    TYPE_PARAMETER,
    FIELD,
    LOCAL_VARIABLE,
    VALUE_PARAMETER,
    CONSTRUCTOR,
    FUNCTION,
    PROPERTY_GETTER,
    PROPERTY_SETTER,
    TYPE,
    FILE
}
