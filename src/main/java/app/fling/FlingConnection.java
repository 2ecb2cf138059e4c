/*
 * Nested-scroll connection that hands back leftover scroll and fling amounts per axis. It keeps
 * the x part only when allowStart is set and the y part only when allowEnd is set. Pre-scroll
 * returns zero, and pre-fling uses the interface's default.
 */
package app.fling;

import app.util.Analytics;

import continuation.ScrollConnection;

import kotlin.coroutines.Continuation;

import geometry.Offset;

import motion.Velocity;

import paging.PagingUtils;

public final class FlingConnection implements ScrollConnection {
    public final boolean allowStart;
    public final boolean allowEnd;

    public FlingConnection(boolean allowStart, boolean allowEnd) {
        this.allowStart = allowStart;
        this.allowEnd = allowEnd;
    }

    @Override
    public final long onPreScroll(int source, long available) {
        return Offset.Zero;
    }

    @Override
    public final long onPostScroll(int source, long consumed, long available) {
        boolean enabled = PagingUtils.enabled;
        // Only source 2 gets the masked offset. For example, allowStart true, allowEnd false and
        // available (10, 20) returns (10, 0). Any other source returns zero.
        if (source == 2) {
            return Analytics.pack(allowStart ? Offset.getX(available) : 0f, allowEnd ? Offset.getY(available) : 0f);
        }
        int flags = Offset.flags;
        return Offset.Zero;
    }

    @Override
    public final Object onPreFling(long available, Continuation $continuation) {
        return ScrollConnection.onPreFling(this, available, $continuation);
    }

    @Override
    public final Object onPostFling(long consumed, long available, Continuation $continuation) {
        // Masks the velocity the same way, passes the two parts to f_2.b and wraps the result in a
        // Velocity.
        return new Velocity(com.bumptech.glide.f_2.b(allowStart ? Velocity.getX(available) : 0f, allowEnd ? Velocity.getY(available) : 0f));
    }
}
