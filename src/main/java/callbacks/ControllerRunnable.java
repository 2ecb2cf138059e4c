/*
 * Defers one of six static calls on a j1_2: kinds 0 to 4 map to e, g, h, f and d in that order,
 * and any other value runs c. The target and kind are final, so one instance always performs the
 * same call.
 */
package callbacks;

import com.inmobi.media.j1_2;

public final class ControllerRunnable implements Runnable {
    public final int kind;
    public final j1_2 target;

    public ControllerRunnable(j1_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                j1_2.e(this.target);
                return;
            case 1:
                j1_2.g(this.target);
                return;
            case 2:
                j1_2.h(this.target);
                return;
            case 3:
                j1_2.f(this.target);
                return;
            case 4:
                j1_2.d(this.target);
                return;
            default:
                j1_2.c(this.target);
                return;
        }
    }
}
