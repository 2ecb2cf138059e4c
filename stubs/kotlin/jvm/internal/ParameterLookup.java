// Stand-in for kotlin-reflect's lookup of an annotation class's parameter by name, as the copied
// AnnotationCollector calls it: the parameter, or null when the class has none of that name.
package kotlin.jvm.internal;

import names.Name;
import symbolimpl.ValueParameterImpl;
import symbols.ClassSymbol;

public final class ParameterLookup {
    private ParameterLookup() {}

    public static ValueParameterImpl findAnnotationParameter(Name name, ClassSymbol owner) {
        // This stub searches the owner's parameters directly, unlike kotlin-reflect, which
        // searches only a sole constructor and gives null otherwise.
        for (ValueParameterImpl parameter : owner.getParameters()) {
            if (parameter.getName().equals(name)) {
                return parameter;
            }
        }
        return null;
    }
}
