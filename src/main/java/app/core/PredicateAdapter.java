/*
 * Lets a Kotlin function that returns Boolean serve as a java.util.function.Predicate. test casts
 * and unboxes its result, so a non-Boolean or null result throws.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import java.util.function.Predicate;

public final class PredicateAdapter implements Predicate {

    public final Function1 predicate;

    public PredicateAdapter(Function1 predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object obj) {
        return ((Boolean) this.predicate.invoke(obj)).booleanValue();
    }
}
