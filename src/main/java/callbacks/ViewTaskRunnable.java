/*
 * Defers one of four static calls on a p5_2: kind 0 calls c, 1 calls d, 2 calls e, and any other
 * value calls b. Both fields are final, so posting the same instance twice repeats that call on
 * the same target.
 */
package callbacks;

import com.inmobi.media.p5_2;

public final class ViewTaskRunnable implements Runnable {
    public final int kind;
    public final p5_2 target;

    public ViewTaskRunnable(p5_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                p5_2.c(this.target);
                return;
            case 1:
                p5_2.d(this.target);
                return;
            case 2:
                p5_2.e(this.target);
                return;
            default:
                p5_2.b(this.target);
                return;
        }
    }
}
