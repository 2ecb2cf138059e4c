package stubs.billing

import android.app.Activity
import android.os.Bundle
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BillingStandInTest {
    private val updates = mutableListOf<Pair<BillingResult, List<Purchase>?>>()

    @After
    fun tearDown() {
        BillingStandIn.resetForTest()
        stopKoin()
    }

    private fun connectedClient(): BillingClient {
        val client = BillingClient.newBuilder(RuntimeEnvironment.getApplication())
            .setListener { result, purchases -> updates += result to purchases }
            .enablePendingPurchases()
            .build()
        var setup: BillingResult? = null
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) { setup = billingResult }
            override fun onBillingServiceDisconnected() {}
        })
        assertEquals(BillingClient.BillingResponseCode.OK, setup!!.responseCode)
        assertTrue(client.isReady)
        return client
    }

    private suspend fun BillingClient.subs() = queryPurchasesAsync(
        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
    )

    @Test
    fun answersUnpaidAndPurchaseFlowBuysNothing() = runBlocking {
        val client = connectedClient()
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId("premium_yearly").setProductType(BillingClient.ProductType.SUBS).build()
        val details = client.queryProductDetails(
            QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        ).productDetailsList!!.single()
        assertEquals("premium_yearly", details.productId)
        assertEquals("Premium Yearly", details.title)
        val phase = details.subscriptionOfferDetails!!.single().pricingPhases.pricingPhaseList.single()
        assertEquals("P1Y", phase.billingPeriod)
        assertEquals(29_990_000L, phase.priceAmountMicros)

        val sku = client.querySkuDetails(
            SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.SUBS)
                .setSkusList(listOf("premium_monthly")).build()
        ).skuDetailsList!!.single()
        assertEquals("$4.99", sku.price)
        assertEquals("P1M", sku.subscriptionPeriod)

        assertTrue(client.subs().purchasesList.isEmpty())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
                    .setOfferToken(details.subscriptionOfferDetails!!.single().offerToken).build()
            )
        ).build()
        assertEquals(BillingClient.BillingResponseCode.OK, client.launchBillingFlow(activity, params).responseCode)
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, updates.single().first.responseCode)
        assertNull(updates.single().second)
        assertTrue(client.subs().purchasesList.isEmpty())

        Firebase.analytics.logEvent("PREMIUM_PLAN_PURCHASED_FAILED", Bundle().apply { putString("product_id", "premium_yearly") })
        assertEquals("premium_yearly", Firebase.analytics.loggedEvents.last().second!!.getString("product_id"))
    }

    @Test
    fun testAddedPurchaseIsListedAndCanBeAcknowledged() = runBlocking {
        val client = connectedClient()
        val token = BillingStandIn.addPurchaseForTest("premium_monthly", BillingClient.ProductType.SUBS)

        val purchase = client.subs().purchasesList.single()
        assertEquals(listOf("premium_monthly"), purchase.products)
        assertEquals(token, purchase.purchaseToken)
        assertFalse(purchase.isAcknowledged)

        val ack = client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build())
        assertEquals(BillingClient.BillingResponseCode.OK, ack.responseCode)
        assertTrue(client.subs().purchasesList.single().isAcknowledged)

        val unknown = client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken("nope").build())
        assertEquals(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, unknown.responseCode)
    }
}
