package modules

import kotlinx.coroutines.flow.FlowCollector

/**
 * Stand-in for the snapshot-flow collector whose emit the copied app/fling/SnapshotEmitContinuation
 * resumes; the first commit doesn't hold it. A kotlinx FlowCollector, whose emit is the member called.
 */
interface ModuleKey : FlowCollector<Any?>
