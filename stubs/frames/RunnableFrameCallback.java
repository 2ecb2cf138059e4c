package frames;

import android.view.Choreographer;

/**
 * Stand-in for the minified frame callback that the copied app/epoxy/dispatch/MainThreadExecutor
 * posts to a Choreographer (kotlinx-coroutines-android's asExecutor form): runs the runnable on
 * the next frame. Only kind 0, the one that file uses.
 */
public final class RunnableFrameCallback implements Choreographer.FrameCallback {
    public final Runnable runnable;
    public final int kind;

    public RunnableFrameCallback(Runnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}
