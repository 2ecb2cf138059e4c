/*
 * It sets the binding's views directly, so it has to run on the main thread while the premium
 * screen's views exist.
 */
package app.ui.lambda

import app.model.BillingPlan
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity

/**
 * Called when a plan row is selected (second argument: by the user): the subscribe button, disabled
 * until a plan is selected, is enabled, and the first commit's MultiLambda kind 15 logs the choice and
 * sets the button's text, the prompt and the detail and auto-renew labels for the plan.
 */
class PlanSelectionCallback(private val activity: PremiumPlanActivity) : (BillingPlan, Boolean) -> Unit {
    override fun invoke(plan: BillingPlan, byUser: Boolean) {
        // Enabling is unconditional, so a selection not made by the user also unlocks the button.
        activity.binding.btnSubscribe.isEnabled = true
        MultiLambda(activity, 15).invoke(plan, byUser)
    }
}
