/*
 * Orders billing items by their position in plans, and kind chooses how each item is matched. With
 * 0, ProductDetails are matched by productId against PremiumPlan entries; with 1, SkuDetails are
 * matched by sku. With any other value, a BillingPlan's offerId is looked up directly in plans.
 */
package app.core

import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.ProductDetails
import ixvelio.app.valvotec.data.PremiumPlan
import app.model.BillingPlan

class PlanOrderComparator(private val plans: List<Any>, private val kind: Int) :
    Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        // indexOfFirst and indexOf yield -1 when nothing matches, so an unmatched item (-1) sorts
        // before a matched one at index 0.
        return when (kind) {
            0 -> {
                val p1 = o1 as ProductDetails
                val index1 = plans.indexOfFirst { (it as PremiumPlan).productId == p1.productId }

                val p2 = o2 as ProductDetails
                index1.compareTo(plans.indexOfFirst { (it as PremiumPlan).productId == p2.productId })
            }
            1 -> {
                val p1 = o1 as SkuDetails
                val index1 = plans.indexOfFirst { (it as PremiumPlan).productId == p1.sku }

                val p2 = o2 as SkuDetails
                index1.compareTo(plans.indexOfFirst { (it as PremiumPlan).productId == p2.sku })
            }
            else -> {
                val offerId1 = (o1 as BillingPlan).offerId
                val offerId2 = (o2 as BillingPlan).offerId
                offerId1.let { plans.indexOf(it).compareTo(plans.indexOf(offerId2)) }
            }
        }
}
}
