/*
 * Holds a c5_2 owner, a String, a flag and an s1_2 handler, and on run passes all four, in that
 * order, to f2.a for kind 0 or to f2.b for any other kind. Every field is final, so repeated runs
 * repeat the same call with the same arguments.
 */
package callbacks;

import com.inmobi.media.c5_2;
import com.inmobi.media.f2;
import com.inmobi.media.s1_2;

public final class FlaggedTaskRunnable implements Runnable {
    public final int kind;
    public final c5_2 owner;
    public final String text;
    public final boolean flag;
    public final s1_2 handler;

    public FlaggedTaskRunnable(c5_2 owner, String text, boolean flag, s1_2 handler, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
        this.flag = flag;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                f2.a(this.owner, this.text, this.flag, this.handler);
                return;
            default:
                f2.b(this.owner, this.text, this.flag, this.handler);
                return;
        }
    }
}
