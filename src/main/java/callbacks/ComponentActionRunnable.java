/*
 * Defers one action on a d7_2: kind 0 calls d7_2.b, 1 calls e, 2 calls d, and any other value
 * calls a. The letters do not follow the kind numbers, so read the switch before adding or reusing
 * a kind.
 */
package callbacks;

import com.inmobi.media.d7_2;

public final class ComponentActionRunnable implements Runnable {
    public final int kind;
    public final d7_2 target;

    public ComponentActionRunnable(d7_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                d7_2.b(this.target);
                return;
            case 1:
                d7_2.e(this.target);
                return;
            case 2:
                d7_2.d(this.target);
                return;
            default:
                d7_2.a(this.target);
                return;
        }
    }
}
