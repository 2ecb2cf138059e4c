package functions;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the compiled form of a Kotlin two-argument function type: a `suspend (T) -> R`
 * (the value and the caller's Continuation in, the result or COROUTINE_SUSPENDED out), and the
 * definitions of app/di2 (scope and parameters in, the instance out).
 */
public interface SuspendFunction2<P1, P2, R> extends Function2<P1, P2, R> {
}
