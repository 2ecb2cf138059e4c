package continuation;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for the owner of the suspend functions read and scan that the copied
 * continuation/ReadContinuation and ScanContinuation resume; the first commit doesn't hold it.
 * Only the members those continuations call.
 */
public interface ScanState {
    Object read(long value, Continuation continuation);

    Object scan(long first, long second, Continuation continuation);
}
