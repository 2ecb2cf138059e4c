/*
 * Defers one of five two-String calls on an r5_2, passing first and second in constructor order.
 * Kind 0 calls a, 1 calls d, 2 calls b, 3 calls c, and any other value calls e.
 */
package callbacks;

import com.inmobi.media.r5_2;

public final class TwoStringRunnable implements Runnable {
    public final int kind;
    public final r5_2 target;
    public final String first;
    public final String second;

    public TwoStringRunnable(r5_2 target, String first, String second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // The method letters do not follow the kind numbers, so read this switch before reusing a
        // kind. Any value outside 0 to 3, including a negative one, always reaches e.
        switch (this.kind) {
            case 0:
                r5_2.a(this.target, this.first, this.second);
                return;
            case 1:
                r5_2.d(this.target, this.first, this.second);
                return;
            case 2:
                r5_2.b(this.target, this.first, this.second);
                return;
            case 3:
                r5_2.c(this.target, this.first, this.second);
                return;
            default:
                r5_2.e(this.target, this.first, this.second);
                return;
        }
    }
}
