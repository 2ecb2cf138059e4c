/*
 * Logs an analytics launch event, tagging the step as text, so step 2 sends "step_2".
 */
package app.onboarding2

import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

internal fun LogWalkthroughLaunch(step: Int) {
    Firebase.analytics.logEvent(
        "ONBOARD_WALKTHROUGH_LAUNCH",
        bundleOf("step" to "step_$step")
    )
}
