package app.ui.lambda

import androidx.core.os.bundleOf
import app.model.BillingPlan
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity

/**
 * Called when a plan row is selected (second argument: by the user): the subscribe button names
 * what the selected plan starts.
 */
class PlanSelectionCallback(private val activity: PremiumPlanActivity) : (BillingPlan, Boolean) -> Unit {
    override fun invoke(plan: BillingPlan, byUser: Boolean) {
        if (byUser) {
            Firebase.analytics.logEvent("PREMIUM_PLAN_SELECT_PRODUCT", bundleOf("product_id" to plan.offerId))
        }
        activity.binding.btnSubscribe.isEnabled = true
        activity.binding.btnSubscribe.setText(
            when {
                plan.hasFreeTrial -> R.string.premium_plan_subscribe_button_with_trial
                plan.isSubscription() -> R.string.premium_plan_purchase_button
                else -> R.string.premium_plan_subscribe_button
            }
        )
    }
}
