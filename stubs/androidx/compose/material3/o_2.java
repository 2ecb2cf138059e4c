// Stand-in for Compose material3's ProvideTextStyle (a) and Text (b) in their compiled forms
// (composer, changed and defaults arguments) under their minified name (app/semantics/
// ForwardingComposable and TextFieldForwarder call them); hands on to the real ones (Text through
// app/semantics/TextCall; the pinned material3's Text has no minLines, so that argument goes).
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import app.semantics.TextCall;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class o_2 {
    private o_2() {}

    public static void a(TextStyle style, Function2 content, Composer composer, int changed) {
        TextKt.ProvideTextStyle(style, content, composer, changed);
    }

    public static void b(String text, Modifier modifier, long color, long fontSize, Object fontStyle,
                         Object fontWeight, Object fontFamily, long letterSpacing, Object textDecoration,
                         Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
                         int minLines, Function1 onTextLayout, TextStyle style, Composer composer,
                         int changed, int changed1, int defaults) {
        TextCall.call(TextKt.class, text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
                textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, onTextLayout, style, composer,
                changed, TextCall.withoutMinLinesChanged(changed1), TextCall.withoutMinLinesDefaults(defaults));
    }
}
