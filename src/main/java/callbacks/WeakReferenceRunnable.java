/*
 * Passes a WeakReference to v7_2.b for kind 0 or to v7_2.a otherwise. Because it holds only a weak
 * reference, this runnable does not by itself keep the referent alive while it waits to run.
 */
package callbacks;

import com.inmobi.media.v7_2;

import java.lang.ref.WeakReference;

public final class WeakReferenceRunnable implements Runnable {
    public final int kind;
    public final WeakReference reference;

    public WeakReferenceRunnable(int kind, WeakReference reference) {
        this.kind = kind;
        this.reference = reference;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                v7_2.b(this.reference);
                return;
            default:
                v7_2.a(this.reference);
                return;
        }
    }
}
