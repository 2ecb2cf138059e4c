// Stand-in for AndroidX's DrawableCompat.setTint under the name popup/MenuPresenter gives it;
// hands on to the real one.
package graphics;

import android.graphics.drawable.Drawable;

public final class DrawableTint {
    private DrawableTint() {}

    public static void setTint(Drawable drawable, int color) {
        androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, color);
    }
}
