/*
 * Defers a one-String call on an r5_2: kind 0 calls r5_2.c, 1 calls a, and any other value calls
 * b. These are the String overloads; SingleArgRunnable calls the no-argument methods with the same
 * letters.
 */
package callbacks;

import com.inmobi.media.r5_2;

public final class StringTaskRunnable implements Runnable {
    public final int kind;
    public final r5_2 target;
    public final String text;

    public StringTaskRunnable(r5_2 target, String text, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                r5_2.c(this.target, this.text);
                return;
            case 1:
                r5_2.a(this.target, this.text);
                return;
            default:
                r5_2.b(this.target, this.text);
                return;
        }
    }
}
