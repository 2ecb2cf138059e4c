/*
 * Runs one of three deferred actions chosen by providers: 0 gets a scroll vector toward page, 1
 * reads the page-th value parameter, any other value runs owner as a callback and logs a skip.
 */
package app.onboarding

import lb.Analytics
import app.os.BundleUtils
import app.reflection.FunctionDescriptor
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager

class OnboardingSkipAction(
    val owner: Any?,
    val page: Int,
    val providers: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (providers) {
            0 -> (owner as StickyHeaderLinearLayoutManager).computeScrollVectorForPosition(page)
            1 ->
                (owner as FunctionDescriptor).valueParameters[page]
            // Runs the skip callback, then logs the skip with the current step
            else -> {
                (owner as () -> Any?).invoke()
                // The step label comes from page, so page 2 gives step_2.
                val bundle = BundleUtils.bundleOf("step" to "step_$page")
                Analytics.instance().client.zzy("ONBOARD_WALKTHROUGH_CLICK_SKIP", bundle)
                Unit
            }
        }
    }
}
