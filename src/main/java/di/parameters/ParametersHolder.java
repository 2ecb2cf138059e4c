/*
 * Holds an ordered list of values and finds the first one of a requested class.
 */
package di.parameters;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class ParametersHolder {

    public final List values;

    public ParametersHolder(List _values) {
        Intrinsics.checkNotNullParameter(_values, "_values");
        this.values = _values;
    }

    public Object getOrNull(ClassReference clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");

        // The first match in list order wins, so with several values of one type the earlier one
        // is returned; nulls are skipped.
        for (Object value : (Iterable) values) {
            if (clazz.isInstance(value) && value != null) return value;
        }

        return null;
    }


    @Override
    public final String toString() {
        // For example, values [1, "a"] print as DefinitionParameters[1, a].
        return "DefinitionParameters"+CollectionsKt.toList((Iterable) values);
    }

}
