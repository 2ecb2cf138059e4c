/*
 * Next-button click handler: logs the click with its step, then either finishes onboarding or
 * advances by one.
 */
package app.onboarding2

import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NextButtonClick(
    private val step: Int,
    private val isLastStep: Boolean,
    private val onFinish: () -> Unit,
    private val scope: CoroutineScope,
    private val onStepChange: (Int) -> Unit
) : () -> Unit {

    override fun invoke() {
        Firebase.analytics.logEvent(
            "ONBOARD_WALKTHROUGH_CLICK_NEXT",
            bundleOf("step" to "step_$step")
        )
        // Only non-last steps advance; the step change runs in a coroutine launched on the
        // supplied scope.
        if (isLastStep) onFinish()
        else scope.launch { IncrementStepAndNotify(onStepChange, step) }
    }
}
