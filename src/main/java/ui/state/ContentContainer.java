/*
 * Wraps composable content in a theme made from palette colours, three corner shapes and the app
 * typography. It follows the Compose restart-group protocol, so the call is skipped when its
 * content argument is known unchanged. After endRestartGroup it registers a restart lambda so it
 * can be re-run with the same inputs.
 */
package ui.state;

import kotlin.jvm.functions.Function2;

import graphics.StandardColors;

import kotlin.jvm.internal.Intrinsics;

import restart.RestartLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import shapes.CornerShapes;

public abstract class ContentContainer {
    /**
     * Built once at class load from the primary and secondary palette colours and the standard
     * content colour. The final int is a fixed constant handed through unchanged.
     */
    public static final androidx.compose.material3.ColorScheme containerColors;

    static {
        long primary = ColorPalette.primaryColor;
        long content = StandardColors.contentColor;
        long secondary = ColorPalette.secondaryColor;
        containerColors = androidx.compose.material3.b_2.a(primary, content, content, secondary, content, secondary, 536748028);
    }

    public static final void Content(final Function2 content, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(content, "content");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1400370008);
        int dirty;
        // Bits 0xe of changed describe the content argument. When the caller gave no information
        // there, the composer is asked and marks it 4 for changed or 2 for unchanged.
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body is skipped only when content is marked unchanged and the composer allows
        // skipping. For example, dirty 0x2 with skipping on jumps straight to the group end.
        if ((dirty & 0xb) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The first two shapes get rounded corners of 4 and the third gets 0.
            float corner = 4;
            androidx.compose.material3.j_2 shapes = new androidx.compose.material3.j_2(CornerShapes.rounded(corner), CornerShapes.rounded(corner),
                    CornerShapes.rounded(0), 17);
            // Shifting dirty left by 9 and masking with 0x1c00 moves the content bits from bits 1
            // to 3 into bits 10 to 12, the slot of the fourth argument, where content is passed.
            com.facebook.appevents.h_2.a(containerColors, shapes, AppTypography.typography, content, composerImpl, dirty << 9 & 0x1c00 | 0x186, 0);
        }
        // A non-null scope means this group may be recomposed. The lambda captures the same
        // content and changed values so the re-run repeats the call with identical inputs.
        ScopeUpdateScope t = composerImpl.endRestartGroup();
        if (t != null) {
            t.updateScope(new RestartLambda(content, changed, 3));
        }
    }
}
