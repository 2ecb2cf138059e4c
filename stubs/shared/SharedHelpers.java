// Stand-in for helpers app/factory/LazyFactory imports under one name from kotlin.jvm.internal (a
// package no source may use): kotlinx-coroutines' completion marker and state unboxing (internal
// there; reached by reflection and the JVM name), and kotlin-reflect's wrapping of runtime
// annotations as Java-structure annotations.
package shared;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import name.FqName;
import structure.JavaAnnotation;

public final class SharedHelpers {
    private SharedHelpers() {}

    /** What makeCompletingOnce answers while the coroutine waits for its children. */
    public static final Object COMPLETING_WAITING_CHILDREN = completingWaitingChildren();

    private static Object completingWaitingChildren() {
        try {
            Field field = Class.forName("kotlinx.coroutines.JobSupportKt").getDeclaredField("COMPLETING_WAITING_CHILDREN");
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object unboxState(Object state) {
        return kotlinx.coroutines.JobSupportKt.unboxState(state);
    }

    public static List<JavaAnnotation> getAnnotations(Annotation[] annotations) {
        List<JavaAnnotation> list = new ArrayList<>(annotations.length);
        for (Annotation annotation : annotations) {
            list.add(new JavaAnnotation(annotation));
        }
        return list;
    }

    /** The annotation of the class fqName names, null when there is none. */
    public static JavaAnnotation findAnnotation(Annotation[] annotations, FqName fqName) {
        for (Annotation annotation : annotations) {
            JavaAnnotation javaAnnotation = new JavaAnnotation(annotation);
            if (javaAnnotation.getFqName().equals(fqName.getAsString())) {
                return javaAnnotation;
            }
        }
        return null;
    }
}
