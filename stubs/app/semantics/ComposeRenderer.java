// Stand-in for Compose material's ProvideTextStyle in its compiled form (composer and changed
// arguments), under the name app/semantics/ForwardingComposable gives it; hands on to the real one.
package app.semantics;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;

public final class ComposeRenderer {
    private ComposeRenderer() {}

    public static void render(TextStyle style, Function2 content, Composer composer, int changed) {
        TextKt.ProvideTextStyle(style, content, composer, changed);
    }
}
