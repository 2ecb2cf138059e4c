/*
 * A null pair and a pair without a purchase both set the PRO flag false; the plan half only
 * reaches logPremiumStatus.
 */
package app.valvotec.premium

import app.model.BillingPlan
import com.android.billingclient.api.Purchase
import ixvelio.app.valvotec.util.setProUserFlag

/** Turns the owned purchase (or its absence) into the DataStore flags PRO_USER and IS_PREMIUM. */
object SubscriptionHelper {
    suspend fun updateSubscription(pair: Pair<Purchase?, BillingPlan?>?) {
        val owned = pair?.takeIf { it.first != null }
        setProUserFlag(owned != null)
        logPremiumStatus(owned)
    }
}
