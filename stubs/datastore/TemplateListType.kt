package datastore

import kotlinx.coroutines.flow.FlowCollector

/**
 * Stand-in for the collector whose emit the copied app/fling/FlowEmitContinuation resumes; the
 * first commit doesn't hold it. A kotlinx FlowCollector, whose emit is the member called.
 */
interface TemplateListType : FlowCollector<Any?>
