// Stand-in for the compiled forms (composer, changed and defaults arguments) that app/onboarding2/
// ActionLambda calls: ActionPanel is the onboarding top bar (back and skip), which hands on to
// screens/OnboardingParts' OnboardingTopBar (that one takes no modifier, so the modifier is not
// applied); updateChangedFlags hands on to Compose runtime's.
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import screens.OnboardingPartsKt;

public final class ComposeFunctions {
    private ComposeFunctions() {}

    public static void ActionPanel(boolean visible, Function0 onClick, boolean enabled, Function0 onDismiss,
                                   Modifier modifier, Composer composer, int changed, int defaults) {
        // the top bar's four arguments keep their changed bits (bits 1 to 12); the modifier's go
        OnboardingPartsKt.OnboardingTopBar(visible, onClick, enabled, onDismiss, composer, changed & 0x1fff);
    }

    /** CompositionLocalProvider(values, content) in its compiled form, as app/onboarding2/
     * VisibilityContentLambda calls it; hands on to Compose runtime's. */
    public static void provideValues(androidx.compose.runtime.ProvidedValue<?>[] values, Object content,
                                     Composer composer, int changed) {
        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(values,
                (kotlin.jvm.functions.Function2) content, composer, changed);
    }

    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.UpdateChangedFlagsKt.updateChangedFlags(flags);
    }
}
