// Stand-in for a minified multi-purpose lambda class as kotlin.jvm.internal.f0_2.c uses it (mode
// 27): the completion handler that hands a finished Deferred's outcome to a future's Completer.
package callbacks;

import futures.Completer;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

public final class CompletionCallback implements Function1<Throwable, Unit> {
    private final int mode;
    private final Completer completer;
    private final Deferred<?> deferred;

    public CompletionCallback(int mode, Completer completer, Deferred<?> deferred) {
        this.mode = mode;
        this.completer = completer;
        this.deferred = deferred;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (mode != 27) {
            throw new UnsupportedOperationException("mode " + mode);
        }
        if (cause == null) {
            completer.set(deferred.getCompleted());
        } else if (cause instanceof CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException(cause);
        }
        return Unit.INSTANCE;
    }
}
