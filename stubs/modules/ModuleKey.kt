package modules

import kotlinx.coroutines.flow.FlowCollector

/**
 * Stand-in for the snapshot-flow collector whose emit the copied app/fling/SnapshotEmitContinuation
 * resumes; the first commit doesn't hold it. A kotlinx FlowCollector, whose emit is the member called.
 * ads/query's signal requests record their error message on it (message), so it is a class.
 */
abstract class ModuleKey : FlowCollector<Any?> {
    @JvmField
    var message: String? = null
}
