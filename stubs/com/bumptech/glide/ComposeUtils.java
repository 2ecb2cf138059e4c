// Stand-in for compiled-form calls (composer and changed arguments) of Compose's stringResource and
// Spacer under an outside class name, as app/content/ComposableFactory calls them; hands on to the
// real ones.
package com.bumptech.glide;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeUtils {
    private ComposeUtils() {}

    public static String stringResource(int id, Composer composer) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static void spacer(Modifier modifier, Composer composer, int changed) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, changed);
    }
}
