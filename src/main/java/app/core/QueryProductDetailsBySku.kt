/*
 * Runs a single SKU-details query with parameters fixed at construction over the repository's
 * billing client. It returns null without querying when no client exists.
 */
package app.core

import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.querySkuDetails
import ixvelio.app.valvotec.repository.SubscriptionRepository

class QueryProductDetailsBySku(
    private val repository: SubscriptionRepository,
    private val queryParams: SkuDetailsParams
) {

    suspend operator fun invoke(): SkuDetailsResult? {
        return repository.billingClient?.querySkuDetails(queryParams)
    }
}
