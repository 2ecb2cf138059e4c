/*
 * Receives errors, and shares a DefaultErrorListener instance as the default.
 */
package app.glide.executor;

import errors.DefaultErrorListener;

public interface ErrorListener {
    ErrorListener DEFAULT_HANDLER = new DefaultErrorListener(1);
    void onError(final Throwable error);
}
