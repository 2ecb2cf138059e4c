// Stand-in for androidx.core's ColorUtils (minified name) as kotlin.jvm.internal.f0_2 uses it: its
// alpha and compositing helpers (handed on to the real ColorUtils) and its per-thread three-double
// scratch array, which the real class keeps private.
package colors;

import androidx.core.graphics.ColorUtils;

/**
 * xyzBuffer.get() gives null until set; ColorUtils allocates its own array when empty.
 */
public final class ColorMath {
    private ColorMath() {}

    /** Scratch array for colour-space conversions, one per thread, made on first use. */
    public static final ThreadLocal<double[]> xyzBuffer = new ThreadLocal<>();

    /** The colour with its alpha replaced by alpha (0..255). */
    public static int setAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    /** foreground drawn over background. */
    public static int composite(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}
