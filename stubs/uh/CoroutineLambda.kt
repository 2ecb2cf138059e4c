// Stand-in for Kotlin's internal SuspendLambda (kotlin.coroutines.jvm.internal, minified uh) that the
// compiled suspend lambda editor/menu/listeners/ScrollToPositionCoroutine extends (Kotlin sources
// can't extend the real one): create gives a fresh lambda for a completion, invokeSuspend(Unit)
// runs the body from its start, as the compiled invoke does.
package uh

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

abstract class CoroutineLambda(
    val arity: Int,
    private val completion: Continuation<Unit>?
) : Continuation<Unit> {

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    /** The lambda's body. */
    abstract suspend fun invokeSuspend(result: Any): Any

    /** A fresh lambda for [value] that reports to [completion]. */
    abstract fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    /**
     * Runs the body from its start: its result, or COROUTINE_SUSPENDED when it suspends (the
     * completion then gets the result).
     */
    fun invokeSuspend(result: Unit): Any? {
        val body: suspend () -> Any = { invokeSuspend(result as Any) }
        @Suppress("UNCHECKED_CAST")
        val done = (completion ?: this) as Continuation<Any>
        return body.startCoroutineUninterceptedOrReturn(done)
    }

    override fun resumeWith(result: Result<Unit>) {
        // The completion always gets Unit, not the body's value, unlike Kotlin's
        // BaseContinuationImpl, which resumes it with the value invokeSuspend returned.
        val outcome = runCatching { invokeSuspend(result.getOrThrow()) }
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) {
            completion?.resumeWith(outcome.map { })
        }
    }
}
