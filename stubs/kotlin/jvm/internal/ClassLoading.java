// Stand-in for kotlin-reflect's tryLoadClass (runtime.components) as reflect/lazy/MultiLambda
// imports it from kotlin.jvm.internal: the class of that name from the loader, null when it
// cannot be loaded.
package kotlin.jvm.internal;

public final class ClassLoading {
    private ClassLoading() {}

    public static Class<?> tryLoadClass(ClassLoader classLoader, String fqName) {
        try {
            return Class.forName(fqName, false, classLoader);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }
}
