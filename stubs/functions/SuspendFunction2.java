package functions;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the compiled form of a Kotlin `suspend (T) -> R`: the value and the caller's
 * Continuation in, the result (or COROUTINE_SUSPENDED) out.
 */
public interface SuspendFunction2 extends Function2<Object, Continuation<Object>, Object> {
}
