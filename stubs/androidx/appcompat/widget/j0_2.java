// Stand-in for appcompat's ViewTreeObserver API 16 helper under its minified name (popup/LayoutListener).
package androidx.appcompat.widget;

import android.view.ViewTreeObserver;

public final class j0_2 {
    private j0_2() {}

    public static void a(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.removeOnGlobalLayoutListener(listener);
    }
}
