// Stand-in for Compose's TextUnit builders (androidx.compose.ui.unit.TextUnitKt, `Int.sp` and
// `Double.sp`) under the minified name the copied code calls; hands on to the real functions.
package com.bumptech.glide;

import androidx.compose.ui.unit.TextUnitKt;

public final class e_2 {
    private e_2() {}

    /** The packed TextUnit value of value.sp. */
    public static long A(int value) {
        return TextUnitKt.getSp(value);
    }

    /** The packed TextUnit value of value.sp. */
    public static long z(double value) {
        return TextUnitKt.getSp(value);
    }

    /** True for TextUnit.Unspecified (no unit type in the packed value). */
    public static boolean D(long packed) {
        return (packed & 0xFF00000000L) == 0L;
    }

    /** Packs a unit type (0x1_0000_0000 sp, 0x2_0000_0000 em) and a value into a TextUnit. */
    public static long Q(long unitType, float value) {
        return unitType | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    /** The colour-picker library's point mapping under the same minified name (popup/LayoutListener):
     *  the point kept inside the view. */
    public static android.graphics.Point w(android.view.View view, android.graphics.Point point) {
        return new android.graphics.Point(Math.max(0, Math.min(point.x, view.getMeasuredWidth())),
                Math.max(0, Math.min(point.y, view.getMeasuredHeight())));
    }

    /** Compose animation's AnimatedVisibility(visible, modifier, enter, exit, label, content) in its
     *  compiled form (composer, changed flags, defaults mask), as app/semantics/ComposableThunk calls it. */
    @SuppressWarnings("unchecked")
    public static void b(boolean visible, androidx.compose.ui.Modifier modifier,
            androidx.compose.animation.EnterTransition enter, androidx.compose.animation.ExitTransition exit,
            String label, kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer composer,
            int changed, int defaults) {
        androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label,
                content, composer, changed, defaults);
    }
}
