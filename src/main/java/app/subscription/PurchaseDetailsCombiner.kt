/*
 * Runs as a suspending function of the purchase and plan lists but does no suspending work itself.
 */
package app.subscription

import app.model.BillingPlan
import com.android.billingclient.api.Purchase

/**
 * Joins the owned purchases with the loaded plans: the first purchase and the plan whose offer id
 * it bought (either may be null: nothing owned, or a product the plan list lacks).
 */
class PurchaseDetailsCombiner(
    private val mode: Int,
    private val unused: Any?,
) : suspend (List<Purchase>, List<BillingPlan>) -> Pair<Purchase?, BillingPlan?> {
    override suspend fun invoke(purchases: List<Purchase>, plans: List<BillingPlan>): Pair<Purchase?, BillingPlan?> {
        // Only the first purchase counts; a second owned purchase is never matched to a plan.
        val purchase = purchases.firstOrNull()
        // Without a purchase the plan is null too.
        return purchase to plans.firstOrNull { purchase != null && it.offerId in purchase.products }
    }
}
