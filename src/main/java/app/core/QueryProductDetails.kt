/*
 * Runs a single product-details query with parameters fixed at construction over the repository's
 * billing client. It returns null without querying when the repository has no client.
 */
package app.core

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import ixvelio.app.valvotec.repository.SubscriptionRepository

class QueryProductDetails(
    private val repository: SubscriptionRepository,
    private val queryParams: QueryProductDetailsParams
) {

    suspend operator fun invoke(): ProductDetailsResult? {
        return repository.billingClient?.queryProductDetails(queryParams)
    }

}
