// Stand-in for kotlinx-coroutines' Dispatchers (minified holder) as the copied
// dispatch/ExecutorDispatcher reads its IO dispatcher; hands on to the served one.
package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherHolder {
    private DispatcherHolder() {}

    public static final CoroutineDispatcher IO = Dispatchers.getIO();
}
