package keys

import kotlinx.coroutines.flow.FlowCollector

/**
 * Stand-in for the compiled flow helper whose static collect the copied
 * datastore/CollectIterableContinuation resumes: emits each element of an Iterable, in order, into
 * a kotlinx.coroutines FlowCollector.
 */
class FlowContextKey {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun collect(key: FlowContextKey, values: Any?, collector: Any?) {
            for (value in values as Iterable<Any?>) (collector as FlowCollector<Any?>).emit(value)
        }
    }
}
