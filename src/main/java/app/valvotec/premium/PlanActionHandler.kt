/*
 * Actions 1 and 2 pass on to PlanClickListener kinds 4 and 3, and any action other than 0 or 1
 * behaves as 2.
 */
package app.valvotec.premium

import android.view.View
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity

/**
 * Actions of the premium screen: 0 shows the premium state (a PremiumState, or the end of a
 * restore, after which the stored state is read again), 1 restores purchases ("feedback" row),
 * 2 opens the stored subscription management page ("view detail").
 */
class PlanActionHandler(private val activity: PremiumPlanActivity, private val action: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            // Any other value, null included, is ignored.
            0 -> when (value) {
                is PremiumState -> activity.showPremiumState(value)
                is Result<*> -> activity.showPremiumState(activity.storedPremiumState())
            }
            // A value that is not a View is passed on as null.
            1 -> PlanClickListener(activity, 4).onClick(value as? View)
            else -> PlanClickListener(activity, 3).onClick(value as? View)
        }
    }
}
