/*
 * Shows the first-run walkthrough built from a fixed list of three steps, then moves on to the
 * main screen. onCreate starts a background wait in the lifecycle scope and hands the activity
 * itself to the Compose content. finish is overridden so that every way out of the walkthrough
 * opens MainActivity before this activity closes. The wait is cancelled with the activity's
 * lifecycle scope.
 */
package ixvelio.app.valvotec.screen.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import app.onboarding2.DelayedSignalWait
import app.onboarding2.OnboardingContent
import app.onboarding2.OnboardingStep
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.home.MainActivity
import kotlinx.coroutines.launch

/**
 * The walkthrough that SplashStateHandler starts on a first run: three pages in a pager
 * (OnboardingContent); finishing it, by skip or by next on the last page, opens MainActivity.
 */
class OnboardingActivity : ComponentActivity() {

    // The same three steps as the editor's ControllerFactory index 17, in page order.
    val steps: List<OnboardingStep> = listOf(
        OnboardingStep(R.drawable.onboarding_page_1, R.string.onboarding_step_1_description, R.string.onboarding_step_1_title, "#B13C75", "#F0E3EA"),
        OnboardingStep(R.drawable.onboarding_page_2, R.string.onboarding_step_2_description, R.string.onboarding_step_2_title, "#168186", "#EDFCCF"),
        OnboardingStep(R.drawable.onboarding_page_3, R.string.onboarding_step_3_description, R.string.onboarding_step_3_title, "#983BB5", "#FCECFB"))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The remote config keeps loading while the walkthrough shows (at most 30 seconds).
        lifecycleScope.launch { DelayedSignalWait() }
        // The Compose content receives the activity, through which it can call finish.
        setContent { OnboardingContent(this) }
    }

    override fun finish() {
        // isFinishing is read before super.finish sets it, so a second finish call does not start
        // MainActivity twice.
        if (!isFinishing) startActivity(Intent(this, MainActivity::class.java))
        super.finish()
    }
}
