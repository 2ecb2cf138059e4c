/*
 * Defers a call on an r5_2 with a boolean and a String. Kind 0 calls r5_2.a and any other kind
 * calls r5_2.b. The constructor takes flag before text, and run passes them in that same order.
 */
package callbacks;

import com.inmobi.media.r5_2;

public final class StringFlagRunnable implements Runnable {
    public final int kind;
    public final r5_2 target;
    public final boolean flag;
    public final String text;

    public StringFlagRunnable(r5_2 target, boolean flag, String text, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                r5_2.a(this.target, this.flag, this.text);
                return;
            default:
                r5_2.b(this.target, this.flag, this.text);
                return;
        }
    }
}
