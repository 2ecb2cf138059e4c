// Stand-in for the minified Runnable d1_2 that gl/filter/ValvoTecController posts (kind 3: hand the
// renderer an image, recycle flag as given).
package androidx.lifecycle;

import android.graphics.Bitmap;

import gl.filter.FilterRenderer;

public final class d1_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public d1_2(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((FilterRenderer) first).setImageBitmap((Bitmap) second, flag);
        }
    }
}
