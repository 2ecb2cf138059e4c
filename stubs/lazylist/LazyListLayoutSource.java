// Stand-in for Compose's LazyListState as lazylist/LazyListContinuation resumes it: the suspend
// awaitLayout in its compiled form (a Continuation argument).
package lazylist;

import kotlin.coroutines.Continuation;

public interface LazyListLayoutSource {
    Object awaitLayout(Continuation continuation);
}
