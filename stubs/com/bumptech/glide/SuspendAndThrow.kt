// Stand-in for Retrofit's suspendAndThrow (retrofit2.KotlinExtensions; Retrofit keeps it internal),
// in the compiled form the network.calls adapters call it: with the caller's continuation.
package com.bumptech.glide

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

/**
 * Suspends, then resumes [continuation] with [e] from Dispatchers.Default, so an exception thrown
 * before the call could suspend still reaches the caller through its continuation.
 */
@Suppress("UNCHECKED_CAST")
fun suspendAndThrow(e: Exception, continuation: Continuation<*>): Any {
    val target = continuation as Continuation<Any?>
    Dispatchers.Default.dispatch(target.context, Runnable { target.intercepted().resumeWithException(e) })
    return COROUTINE_SUSPENDED
}
