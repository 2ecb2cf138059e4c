/*
 * Shows the onboarding screen for the activity's steps inside a ContentContainer, finishing the
 * activity when that screen calls back.
 */
package app.onboarding2

import androidx.compose.runtime.Composable
import screens.OnboardingScreen
import ixvelio.app.valvotec.screen.onboarding.OnboardingActivity
import ui.state.ContentContainer

@Composable
internal fun OnboardingContent(
    activity: OnboardingActivity
) {
    ContentContainer {
        OnboardingScreen(
            activity.steps,
            { activity.finish() }
        )
    }
}
