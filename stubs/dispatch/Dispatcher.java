package dispatch;

/**
 * Stand-in for kotlinx.coroutines' CompletableDeferred as the copied DataStore pieces name it (the
 * acknowledgement an update request carries): only the members the store calls.
 */
public interface Dispatcher {
    boolean complete(Object value);

    boolean completeExceptionally(Throwable exception);
}
