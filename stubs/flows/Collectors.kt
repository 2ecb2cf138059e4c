// Stand-in names for kotlinx-coroutines' FlowCollector of any value and its internal
// ThrowingCollector (a collector whose flow already failed: emitting throws that error), as
// app/factory/LazyFactory.emitAllFrom names them.
package flows

typealias FlowCollector = kotlinx.coroutines.flow.FlowCollector<Any?>

class ThrowingCollector(val error: Throwable) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw error
    }
}
