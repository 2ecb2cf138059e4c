// Stand-in for Compose material's ProvideTextStyle and Text in their compiled forms (composer, changed
// and defaults arguments), under the name app/semantics/ForwardingComposable and TextFieldForwarder
// give them; hands on to the real ones (Text through TextCall; the pinned material's Text has no
// minLines, so that argument goes).
package app.semantics;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeRenderer {
    private ComposeRenderer() {}

    public static void render(TextStyle style, Function2 content, Composer composer, int changed) {
        TextKt.ProvideTextStyle(style, content, composer, changed);
    }

    public static void renderText(String text, Modifier modifier, long color, long fontSize, Object fontStyle,
                                  Object fontWeight, Object fontFamily, long letterSpacing, Object textDecoration,
                                  Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
                                  int minLines, Function1 onTextLayout, TextStyle style, Composer composer,
                                  int changed, int changed1, int defaults) {
        // With minLines dropped the text gets no minimum height, unlike a Text that takes minLines
        // and reserves that many lines.
        TextCall.call(TextKt.class, text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
                textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, onTextLayout, style, composer,
                changed, TextCall.withoutMinLinesChanged(changed1), TextCall.withoutMinLinesDefaults(defaults));
    }
}
