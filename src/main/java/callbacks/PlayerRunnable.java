/*
 * Defers one of three static calls on an l8_2: kind 0 calls B, kind 1 calls C, and every other
 * value calls A. AdInfoRunnable works on the same l8_2 type through F and D.
 */
package callbacks;

import com.inmobi.media.l8_2;

public final class PlayerRunnable implements Runnable {
    public final int kind;
    public final l8_2 target;

    public PlayerRunnable(l8_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                l8_2.B(this.target);
                return;
            case 1:
                l8_2.C(this.target);
                return;
            default:
                l8_2.A(this.target);
                return;
        }
    }
}
