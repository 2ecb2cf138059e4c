/*
 * Defers a no-argument action on an r5_2: kind 0 calls r5_2.c, kind 1 calls b, and anything else
 * calls a. StringTaskRunnable, StringFlagRunnable and TwoStringRunnable call other overloads on
 * the same r5_2 type.
 */
package callbacks;

import com.inmobi.media.r5_2;

public final class SingleArgRunnable implements Runnable {
    public final int kind;
    public final r5_2 target;

    public SingleArgRunnable(r5_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                r5_2.c(this.target);
                return;
            case 1:
                r5_2.b(this.target);
                return;
            default:
                r5_2.a(this.target);
                return;
        }
    }
}
