/*
 * Connects to Google Play Billing, loads the details of the products listed in remote config, and
 * publishes those plans and the owned purchases through state flows. A lifecycle owner drives it:
 * onCreate connects and then loads, and onDestroy ends a ready connection. connectBilling uses the
 * _isConnecting flow so that overlapping callers wait for one attempt instead of starting another,
 * and loadPurchases and queryPurchase call it first when the client is not ready. Purchase updates
 * from Play arrive in onPurchasesUpdated and reach _purchases either directly or through
 * AcknowledgePurchasesCoroutine. getMaxDiscount and billingPlans both wait on the product list
 * that loadPurchases publishes.
 */
package ixvelio.app.valvotec.repository

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.model.BillingPlan
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.core.RemoteConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.Logging
import app.network.ApiService
import kotlin.coroutines.resume
import ixvelio.app.valvotec.error.QueryPurchasedFailedException

class SubscriptionRepository(
    val context: Context,
    private val planSource: RemoteConfigManager,
    val apiService: ApiService
) : DefaultLifecycleObserver,
    PurchasesUpdatedListener {
    /**
     * The SupervisorJob keeps one failing launched coroutine from cancelling the others started on
     * this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    var billingClient: BillingClient? = null
    /**
     * Stays null until updatePurchases first sets it, so collectors can tell "not loaded yet" from
     * an empty list.
     */
    private val _purchases = MutableStateFlow<List<Purchase>?>(null)
    val purchases: MutableStateFlow<List<Purchase>?> get() = _purchases

    private val _productDetails = MutableStateFlow<List<BillingPlan>?>(null)

    private val _isLoading = MutableStateFlow(false)
    val isLoading: MutableStateFlow<Boolean> get() = _isLoading

    private val _isConnecting = MutableStateFlow(false)
    val isConnecting: MutableStateFlow<Boolean> get() = _isConnecting
    val isProcessingPurchases = MutableStateFlow(false)
    val productDetails: MutableStateFlow<List<BillingPlan>?> get() = _productDetails

    /**
     * -1 marks "not computed yet"; once getMaxDiscount has set it, later calls return the cached
     * value without suspending.
     */
    private var maxDiscount: Int = -1

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Runs in the owner's lifecycleScope, so it is cancelled with the owner; loading starts
        // only after the connect attempt returns.
        owner.lifecycleScope.launch {
            connectBilling()
            loadPurchases()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (isReady) {
            billingClient?.endConnection()
            // Dropping the client makes the next connectBilling build a fresh one.
            billingClient = null
        }
    }

    suspend fun getMaxDiscount(): Int {
        if (maxDiscount != -1) return maxDiscount
        // Reads the plan list from RemoteConfigManager directly and keeps only non-empty product
        // ids.
        val productIds = RemoteConfigManager.getPlans().orEmpty()
            .map { it.getProductId().orEmpty() }
            .filter { it.isNotEmpty() }

        // With no configured products there is nothing to wait for, so 0 is cached instead of
        // suspending on _productDetails forever.
        if (productIds.isEmpty()) {
            maxDiscount = 0
            return maxDiscount
        }

        // Suspends until loadPurchases has published a non-null list; only subscription plans
        // count toward the maximum.
        _productDetails.filterNotNull().first()?.let { details ->
            var maxAbc = 0
            details.filter { it.isSubscription() }.forEach {
                // The first phase's price is the original price here and again the divisor below;
                // if it is 0 the float division gives NaN or infinity before toInt().
                val originPrice = it.getPriceMicros()
                // Uses the paid phase's price, else the SKU's price, else 0, which would count as
                // a 100% discount.
                val discountPrice =
                    it.findPaidPhase()?.priceAmountMicros ?: it.sku?.priceAmountMicros ?: 0L
                // Discount in percent of the original price.
                val percent = ((originPrice - discountPrice).toFloat() / it.getPriceMicros() * 100).toInt()
                // For example, an original of 10,000,000 micros and a paid phase of 7,000,000 give
                // 30; a negative result never beats the starting 0.
                if (percent > maxAbc) maxAbc = percent
            }
            maxDiscount = maxAbc
        } ?: run {
            maxDiscount = 0
        }
        return maxDiscount
    }

    val isReady: Boolean
        get() = billingClient?.isReady == true

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // On OK the list goes to updatePurchases; any other code, including a user cancel, is
        // logged and reported as a failed purchase.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            updatePurchases(purchases)
        } else {
            val error = Throwable("onPurchasesUpdated: ${billingResult.responseCode} -- ${billingResult.debugMessage}")
            Logging.error(error)
            // The product of the first purchase's first product, or an empty string when Play sent
            // no purchases.
            val productId = purchases?.firstOrNull()?.products?.firstOrNull().orEmpty()
            val bundle = Bundle()
            bundle.putAll(
                bundleOf(
                    "product_id" to productId,
                    "response_code" to billingResult.responseCode.toString()
                )
            )
            Firebase.analytics.logEvent("PREMIUM_PLAN_PURCHASED_FAILED", bundle)
        }
    }

    fun updatePurchases(purchases: List<Purchase>?) {
        // A new, non-null list goes to AcknowledgePurchasesCoroutine together with this
        // repository; a null or unchanged list is handled below.
        if (purchases != null && purchases != _purchases.value) {
            scope.launch(block = app.core.AcknowledgePurchasesCoroutine(this, purchases))
        } else {
            scope.launch {
                // When Play gave no list, only the subscription purchases are queried to fill the
                // flow.
                _purchases.value = purchases ?: queryPurchase(BillingClient.ProductType.SUBS).purchasesList
            }
        }
    }

    suspend fun connectBilling(): Boolean {
        if (_isConnecting.value) {
            // Waits for a running attempt to end, then checks the client's state again below
            // instead of starting a second connection.
            _isConnecting.filter { !it }.first()
        }
        return suspendCancellableCoroutine { continuation ->
            val client = billingClient
            // A missing or closed client cannot reconnect, so a new one is built with this
            // repository as its purchases listener.
            if (client == null || client.connectionState == BillingClient.ConnectionState.CLOSED) {
                billingClient = BillingClient.newBuilder(context)
                    .setListener(this)
                    .enablePendingPurchases()
                    .build()
            }

            // Already connected.
            if (billingClient?.isReady == true) {
                continuation.resume(true)
            } else {
                _isConnecting.update { true }
                billingClient?.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        _isConnecting.update { false }
                        // The listener can fire again later, for example on a disconnect after
                        // setup, and resuming a continuation twice throws, hence the isActive
                        // check.
                        if (continuation.isActive) {
                            continuation.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        _isConnecting.update { false }
                        if (continuation.isActive) {
                            continuation.resume(false)
                        }
                    }
                })
            }
        }
    }

    suspend fun loadPurchases() {
        // The result of connecting is not checked here; the feature check below runs against
        // whatever client exists.
        if (!isReady) {
            connectBilling()
        }
        // A null client makes this comparison false, which selects the SkuDetails path.
        val productDetailsSupported = billingClient
            ?.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
            ?.responseCode == BillingClient.BillingResponseCode.OK
        val productDetails = if (!productDetailsSupported) {
            // Play Store without product details support: fall back to SkuDetails.
            coroutineScope {
                val skuIds = ArrayList(
                    RemoteConfigManager.getPlans().orEmpty()
                        .map { it.getProductId().orEmpty() }
                        .filter { it.isNotEmpty() }
                )
                // Both types are queried in parallel with the same id list; subscriptions come
                // first in the merged list.
                val subs = async { querySkuDetails(BillingClient.SkuType.SUBS, skuIds) }
                val inApp = async { querySkuDetails(BillingClient.SkuType.INAPP, skuIds) }
                (subs.await().skuDetailsList.orEmpty() + inApp.await().skuDetailsList.orEmpty())
                    .map { BillingPlan(null, null, it, 3) }
            }
        } else {
            coroutineScope {
                val productIds = ArrayList(
                    RemoteConfigManager.getPlans().orEmpty()
                        .map { it.getProductId().orEmpty() }
                        .filter { it.isNotEmpty() }
                )
                val subs = async { queryProductDetails(BillingClient.ProductType.SUBS, productIds) }
                val inApp = async { queryProductDetails(BillingClient.ProductType.INAPP, productIds) }
                (subs.await().productDetailsList.orEmpty() + inApp.await().productDetailsList.orEmpty())
                    .map { BillingPlan(null, it, null, 5) }
            }
        }
        // Publishing here releases getMaxDiscount and every billingPlans collector.
        _productDetails.update { productDetails }
    }

    suspend fun queryProductDetails(
        productType: String,
        productList: ArrayList<String>
    ): ProductDetailsResult {
        // An empty id list returns an empty result without touching the client.
        if (productList.isEmpty()) {
            return ProductDetailsResult(BillingResult(), emptyList())
        }
        val products = productList.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(productType)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()
        // The client is read when the query runs, so it must be non-null by then or the call
        // throws.
        return withContext(Dispatchers.IO) {
            billingClient!!.queryProductDetails(params)
        }
    }

    suspend fun querySkuDetails(
        skuType: String,
        skuList: ArrayList<String>
    ): SkuDetailsResult {
        if (skuList.isEmpty()) {
            return SkuDetailsResult(BillingResult(), emptyList())
        }
        val params = SkuDetailsParams.newBuilder()
            .setType(skuType)
            .setSkusList(skuList)
            .build()
        // Unlike the other queries, this one switches to the main dispatcher.
        return withContext(Dispatchers.Main) {
            billingClient!!.querySkuDetails(params)
        }
    }

    suspend fun queryPurchase(productType: String): PurchasesResult {
        if (!isReady) {
            connectBilling()
        }
        return withContext(Dispatchers.IO) {
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(productType)
                    .build()
            )
        }
    }

    /** The loaded plans that show, in the order of the remote-config plan list (PREMIUM_PLANS). */
    val billingPlans: Flow<List<BillingPlan>>
        get() = _productDetails.filterNotNull().map { plans ->
            val offerIds = RemoteConfigManager.getPlans().orEmpty().filter { it.show }.map { it.getProductId().orEmpty() }
            // offerIds is rebuilt on each emission, so plans that remote config hides are dropped
            // and the rest follow its order.
            plans.filter { it.offerId in offerIds }.sortedWith(app.core.PlanOrderComparator(offerIds, 2))
        }

    /** Restores (reloads) the products and purchases, and syncs the subscriptions, for the callers that go through it. */
    val billingManager: SubscriptionRepository get() = this

    /**
     * loadPurchases reloads the product details; it does not write _purchases.
     */
    suspend fun restoreSubscriptions() = loadPurchases()

    /**
     * coroutineScope returns only after any coroutines syncSubscriptions starts in the given scope
     * have finished.
     */
    suspend fun refreshSubscriptions() = coroutineScope { app.core.syncSubscriptions(this, this@SubscriptionRepository) }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult =
        (billingClient ?: BillingClient.newBuilder(context).setListener(this).build()).launchBillingFlow(activity, params)

    /** Connects and queries the purchases of both types again; fails when billing can't connect. */
    suspend fun refresh(): Result<Boolean> {
        // connectBilling returns false when setup ends with a non-OK code or the service
        // disconnects before setup finishes.
        if (!connectBilling()) {
            return Result.failure(QueryPurchasedFailedException("Billing is not available"))
        }
        refreshSubscriptions()
        return Result.success(true)
    }

    /** The first owned purchase with the plan it bought, or null when nothing is owned. */
    suspend fun refreshingISubscription(): Pair<BillingPlan, Purchase>? {
        // Subscription purchases come before in-app ones, so a subscription wins when both are
        // owned.
        val owned = queryPurchase(BillingClient.ProductType.SUBS).purchasesList +
            queryPurchase(BillingClient.ProductType.INAPP).purchasesList
        val purchase = owned.firstOrNull() ?: return null
        // Loads the product list only if it was never published; a list that is already loaded is
        // not refreshed.
        if (_productDetails.value == null) loadPurchases()
        // Matches the plan whose offerId is among the purchase's products; with no match the
        // result is null even though something is owned.
        val plan = _productDetails.value.orEmpty().firstOrNull { it.offerId in purchase.products } ?: return null
        return plan to purchase
    }
}
