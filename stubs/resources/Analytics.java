// Stand-in for Compose UI's painterResource in its compiled form (composer argument) under the name
// app/di2/MiscFactory's back icon calls; hands on to the real one.
package resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class Analytics {
    private Analytics() {}

    public static Painter loadPainter(int id, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }
}
