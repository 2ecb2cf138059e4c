// Stand-in for kotlin-reflect's AnnotationQualifierApplicabilityType (kotlin-reflect is not on the
// class path): where a type-qualifier annotation applies, with the java.lang.annotation.ElementType
// name (javaTarget) that stands for it, as app/ui/lambda/MultiLambda's kind 11 reads it.
package kotlin.reflect.jvm.internal.impl.load.java;

public enum AnnotationQualifierApplicabilityType {
    METHOD_RETURN_TYPE("METHOD"),
    VALUE_PARAMETER("PARAMETER"),
    FIELD("FIELD"),
    TYPE_USE("TYPE_USE"),
    TYPE_PARAMETER_BOUNDS("TYPE_USE"),
    TYPE_PARAMETER("TYPE_PARAMETER");

    private final String javaTarget;

    AnnotationQualifierApplicabilityType(String javaTarget) {
        this.javaTarget = javaTarget;
    }

    public final String getJavaTarget() {
        return javaTarget;
    }
}
