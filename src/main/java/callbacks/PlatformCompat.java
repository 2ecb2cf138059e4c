/*
 * Static helpers that each wrap a single Android API call: an audio focus request builder, a
 * bitmap with a color space, and font variation settings.
 */
package callbacks;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.Paint;
import android.media.AudioFocusRequest;
import android.util.DisplayMetrics;

public abstract class PlatformCompat {
    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder() {
        return new AudioFocusRequest.Builder(2);
    }

    public static void noOp() {
    }

    /**
     * Passes a null DisplayMetrics to the createBitmap overload that also takes hasAlpha and a
     * ColorSpace.
     */
    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        return Bitmap.createBitmap((DisplayMetrics) null, width, height, config, hasAlpha, colorSpace);
    }

    /**
     * Paint.setFontVariationSettings returns a boolean, and this helper does not pass that result
     * back.
     */
    public static void setFontVariationSettings(Paint paint, String settings) {
        paint.setFontVariationSettings(settings);
    }
}
