// Stand-in for Compose material3's Icon(Painter, ...) in its compiled form (composer, changed and
// defaults arguments) under its minified name (app/di2/MiscFactory's back icon calls it); hands on
// to the real one, found by reflection because its JVM name is mangled (called through
// app.semantics.TextCall).
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import app.semantics.TextCall;
import java.lang.reflect.Method;

public final class e_2 {
    private e_2() {}

    public static void a(Painter painter, String contentDescription, Modifier modifier, long tint,
                         Composer composer, int changed, int defaults) {
        for (Method method : IconKt.class.getMethods()) {
            if (method.getName().startsWith("Icon-") && method.getParameterTypes()[0] == Painter.class) {
                TextCall.invokeStatic(method, painter, contentDescription, modifier, tint, composer, changed, defaults);
                return;
            }
        }
        throw new IllegalStateException("no Icon(Painter, ...) in material3");
    }
}
