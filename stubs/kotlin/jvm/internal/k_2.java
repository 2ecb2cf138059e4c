// Stand-in for Kotlin stdlib and kotlin-reflect top-level functions merged under the minified name
// kotlin.jvm.internal.k_2 (app/content/DispatchLambda): W is listOf(element); M is
// findNonGenericClassAcrossDependencies, here the module's built-in class of the id's qualified name
// (the stand-in module has no other classes to search, so no not-found class is mocked).
package kotlin.jvm.internal;

import java.util.Collections;
import java.util.List;

public final class k_2 {
    private k_2() {
    }

    public static <T> List<T> W(T element) {
        return Collections.singletonList(element);
    }

    public static ri.g_2 M(ri.ModuleDescriptor module, names.ClassId classId, f5.h_2 notFoundClasses) {
        String fqName = classId.getPackageName().isEmpty()
                ? classId.getClassName()
                : classId.getPackageName() + "." + classId.getClassName();
        // This stub ignores the notFoundClasses argument, from which kotlin-reflect builds its
        // fallback class.
        return module.d().j(new name.FqName(fqName));
    }
}
