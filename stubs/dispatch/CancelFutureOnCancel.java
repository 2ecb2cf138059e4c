// Stand-in for kotlinx-coroutines' CancelFutureOnCancel (private; a merged class, kind 0) as the
// copied dispatch/ExecutorDispatcher hands it to invokeOnCancellation: cancels the scheduled future.
package dispatch;

import java.util.concurrent.Future;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelFutureOnCancel implements Function1<Throwable, Unit> {
    public final Future future;
    public final int kind;

    public CancelFutureOnCancel(Future future, int kind) {
        this.future = future;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        future.cancel(false);
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "CancelFutureOnCancel[" + future + "]";
    }
}
