/*
 * Static wrappers that construct PrecomputedText.Params and TracingConfig builders.
 */
package callbacks;

import android.text.PrecomputedText;
import android.text.TextPaint;
import android.webkit.TracingConfig;

public abstract class TextLayoutHelper {
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    /**
     * Constructs a TracingConfig.Builder without keeping or returning it.
     */
    public static void createTracingConfigBuilder() {
        new TracingConfig.Builder();
    }

    /**
     * The Params object produced by build is not returned to the caller.
     */
    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
