// Stand-in for androidx.concurrent-futures' CallbackToFutureAdapter.Completer (not served here;
// minified name): resolves its SafeFuture with a value, a failure or a cancellation; tag names the
// source in the future's description.
package futures;

/**
 * Has no finalizer, unlike androidx's Completer, which fails a still-unset future once the
 * completer is collected.
 */
public final class Completer {
    public Object tag;
    public SafeFuture future;

    public boolean set(Object value) {
        SafeFuture target = future;
        boolean done = target != null && target.delegate.set(value);
        if (done) future = null;
        return done;
    }

    public boolean setException(Throwable t) {
        SafeFuture target = future;
        boolean done = target != null && target.delegate.setException(t);
        if (done) future = null;
        return done;
    }

    public boolean setCancelled() {
        SafeFuture target = future;
        boolean done = target != null && target.delegate.cancel(true);
        if (done) future = null;
        return done;
    }
}
