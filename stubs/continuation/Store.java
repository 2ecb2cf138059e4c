package continuation;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for the owner of the suspend functions collect and write that the copied
 * continuation/CollectContinuation and WriteContinuation resume; the first commit doesn't hold it.
 * Only the members those continuations call.
 */
public interface Store {
    Object collect(long value, Continuation continuation);

    Object write(long first, long second, Continuation continuation);
}
