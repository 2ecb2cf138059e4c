// Stand-in for Compose material's Button in its compiled form (composer, changed and defaults
// arguments) under a minified name, as app/onboarding2/VisibilityContentLambda calls it (without
// the border, which it leaves defaulted); hands on to the real Button.
package com.facebook.appevents;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class o_2 {
    private o_2() {}

    public static void a(Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource,
                         ButtonElevation elevation, Shape shape, ButtonColors colors, PaddingValues contentPadding,
                         Object content, Composer composer, int changed, int defaults) {
        androidx.compose.material.ButtonKt.Button(onClick, modifier, enabled, interactionSource, elevation, shape, null,
                colors, contentPadding, (Function3) content, composer, changed, defaults);
    }
}
