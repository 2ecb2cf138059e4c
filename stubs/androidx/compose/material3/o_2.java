// Stand-in for Compose material3's ProvideTextStyle in its compiled form (composer and changed
// arguments) under its minified name (app/semantics/ForwardingComposable calls it); hands on to the
// real one.
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;

public final class o_2 {
    private o_2() {}

    public static void a(TextStyle style, Function2 content, Composer composer, int changed) {
        TextKt.ProvideTextStyle(style, content, composer, changed);
    }
}
