// Stand-in for appcompat's View API 17 helpers under their minified name (popup/LayoutListener).
package androidx.appcompat.widget;

import android.view.View;

public final class k0_2 {
    private k0_2() {}

    public static int a(View view) {
        return view.getTextAlignment();
    }

    public static int b(View view) {
        return view.getTextDirection();
    }
}
