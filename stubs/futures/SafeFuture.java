// Stand-in for androidx.concurrent-futures' CallbackToFutureAdapter.SafeFuture (not served here;
// minified name): the future a Completer resolves, wrapping a settable delegate.
package futures;

import java.lang.ref.WeakReference;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SafeFuture implements Future<Object> {
    /** A future that is set once, with a value, a failure or a cancellation. */
    public static final class Delegate extends CompletableFuture<Object> {
        public boolean set(Object value) {
            return complete(value);
        }

        public boolean setException(Throwable t) {
            return completeExceptionally(t);
        }
    }

    final WeakReference<Completer> completerWeakReference;
    public final Delegate delegate = new Delegate();

    public SafeFuture(Completer completer) {
        completerWeakReference = new WeakReference<>(completer);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Cancels only the delegate, where androidx's SafeFuture also fires the completer's
        // cancellation listeners once it is cancelled.
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override
    public String toString() {
        Completer completer = completerWeakReference.get();
        return completer == null ? "Completer object has been garbage collected, future will fail soon"
            : "tag=[" + completer.tag + "]";
    }
}
