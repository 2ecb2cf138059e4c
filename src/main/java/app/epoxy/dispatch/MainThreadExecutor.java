/*
 * Adapts a target to Executor, with the kind field choosing the behaviour. Kinds 0 and 1 post the
 * runnable to the handler of a PremiumPurchaseBinding. Any other kind treats the target as a
 * Choreographer and runs the runnable in a callback on its next frame. execute returns at once,
 * and the runnable later runs on the thread that owns the handler or choreographer.
 */
package app.epoxy.dispatch;

import android.view.Choreographer;

import java.util.concurrent.Executor;

import frames.RunnableFrameCallback;

import kotlin.jvm.internal.Intrinsics;

// kind 0 and 1 post to the binding's handler, any other kind runs on the next frame.
public final class MainThreadExecutor implements Executor {
    public final Object target;
    public final int kind;

    public MainThreadExecutor(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(final Runnable runnable) {
        switch (this.kind) {
            default -> {
                final Choreographer choreographer = (Choreographer)this.target;
                // A null target fails this Kotlin null check before anything is posted.
                Intrinsics.checkNotNullParameter(choreographer, "$this_asExecutor");
                choreographer.postFrameCallback(new RunnableFrameCallback(runnable, 0));
            }
            case 1 -> {
                final PremiumPurchaseBinding binding = (PremiumPurchaseBinding)this.target;
                Intrinsics.checkNotNullParameter(binding, "this$0");
                binding.handler.post(runnable);
            }
            case 0 -> {
                final PremiumPurchaseBinding binding = (PremiumPurchaseBinding)this.target;
                Intrinsics.checkNotNullParameter(binding, "this$0");
                // Only kind 0 also rejects a null runnable up front.
                Intrinsics.checkNotNullParameter(runnable, "runnable");
                binding.handler.post(runnable);
            }
        }
    }
}
