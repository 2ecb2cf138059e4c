/*
 * Carries a target and a byte to use later. Kind 0 casts the target to k0_2 and passes both to
 * k0_2$c.a; any other kind casts it to xb_2 and calls xb_2.a.
 */
package callbacks;

import com.inmobi.media.k0_2$c;
import com.inmobi.media.xb_2;

public final class ByteTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final byte value;

    public ByteTaskRunnable(Object target, byte value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // The target is held as Object, so a mismatch between kind and the target's class surfaces
        // as ClassCastException only when run executes.
        switch (this.kind) {
            case 0:
                k0_2$c.a((com.inmobi.media.k0_2) this.target, this.value);
                return;
            default:
                xb_2.a((xb_2) this.target, this.value);
                return;
        }
    }
}
