package errors;

import android.util.Log;

import app.glide.executor.ErrorListener;

/**
 * Stand-in for Glide's built-in uncaught-throwable strategies, which the copied
 * app/glide/executor/ErrorListener takes its default from: kind 0 ignores, 1 logs, 2 rethrows.
 */
public final class DefaultErrorListener implements ErrorListener {
    public final int kind;

    public DefaultErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onError(Throwable error) {
        if (kind == 1 && Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", error);
        } else if (kind == 2 && error != null) {
            throw new RuntimeException("Request threw uncaught throwable", error);
        }
    }
}
