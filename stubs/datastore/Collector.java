package datastore;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Stand-in for DataStore's internal collector of its data flow (a kotlinx.coroutines FlowCollector),
 * whose emit the copied EmitContinuation resumes.
 */
public interface Collector extends FlowCollector<Object> {
}
