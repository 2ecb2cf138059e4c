/*
 * Wraps an la_2 so that run calls one of its static methods: kind 0 calls a, kind 1 calls c, and
 * every other value, including negatives, falls through to b.
 */
package callbacks;

import com.inmobi.media.la_2;

public final class AdRunnable implements Runnable {
    public final int kind;
    public final la_2 target;

    public AdRunnable(la_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                la_2.a(this.target);
                return;
            case 1:
                la_2.c(this.target);
                return;
            default:
                la_2.b(this.target);
                return;
        }
    }
}
