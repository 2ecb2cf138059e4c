package app.valvotec.premium

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import appcontext.AppContext
import com.android.billingclient.api.ProductDetails
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import prefs.PrefsUtils as PreferenceUtils
import logging.Logging
import app.model.BillingPlan
import app.network.ApiService
import java.time.Period
import app.viewmodel.SubscriptionActivity

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ixvelio.app.valvotec.error.PurchaseFailedException
import ixvelio.app.valvotec.repository.SubscriptionRepository

class SubscriptionViewModel(
  repository: SubscriptionRepository,
  private val apiService: ApiService
) : SubscriptionActivity(
    repository
) {

  val planState = MutableStateFlow<List<BillingPlan>>(emptyList())
  val resultLiveData = MutableLiveData<Any>()

  val eventChannel = Channel<PremiumUiEvent>()
  val loadingState =
    MutableStateFlow<PremiumUiEvent>(PremiumUiEvent.HideLoading)

  /**
   * The purchasing event is logged before the plan is checked, so it fires even when no flow is
   * launched.
   */
  fun launchBillingFlow(activity: FragmentActivity, billingPlan: BillingPlan) {
    val productId = billingPlan.offerId
    val bundle = Bundle()

    val analytics = bundleOf(
      "product_id" to productId
    )
    bundle.putAll(analytics)

    Firebase.analytics.logEvent("PREMIUM_PLAN_PURCHASING", bundle)

    // A plan with product details takes precedence over the sku path. With neither, nothing is
    // launched and no failure is logged.
    when {
      (
        billingPlan.product !=
          null
      ) -> {
        val builder = BillingFlowParams.newBuilder()

        val productDetails = BillingFlowParams.ProductDetailsParams.newBuilder()
          .setProductDetails(billingPlan.product)

        val offerData = billingPlan.purchaseInfo.value as ProductDetails.SubscriptionOfferDetails?
        // A plan without offer data gets an empty offer token instead of failing here.
        productDetails.setOfferToken(offerData?.offerToken ?: "")

        builder.setProductDetailsParamsList(listOf(productDetails.build()))
        builder.build()
      }
      (
        billingPlan.sku !=
          null
      ) -> BillingFlowParams.newBuilder()
        .setSkuDetails(billingPlan.sku)
        .build()
      else -> null
    }?.let { params ->
      repository.launchBillingFlow(activity, params).let { result ->
        if (result.responseCode != 0) {
          val purchaseFailedException =
            PurchaseFailedException(
              "Unable to purchase product ${billingPlan.offerId}, error: ${result.debugMessage}"
            )
          Logging.error(purchaseFailedException)

          val failureBundle = Bundle()
          val failureAnalytics = bundleOf(
            "product_id" to billingPlan.offerId,
            "response_code" to result.responseCode.toString()
          )
          failureBundle.putAll(failureAnalytics)

          Firebase.analytics.logEvent("PREMIUM_PLAN_PURCHASED_FAILED", failureBundle)
        }
      }
    }
  }

  fun refreshSubscription() {
    // If the refresh fails or finds no subscription, both values stay null and the saved
    // subscription state is reset to its empty defaults.
    viewModelScope.launch {
      var billingPlan: BillingPlan? = null
      var purchase: Purchase? = null
      val refreshingResult =
        repository.refresh()

      if (refreshingResult.isSuccess) {
        val refreshingISubscription = repository.refreshingISubscription()
        if (refreshingISubscription != null) {
          billingPlan = refreshingISubscription.first
          purchase = refreshingISubscription.second
        }
      }

      // LiveData.value must be set on the main thread, and the state is saved before the result is
      // published.
      withContext(Dispatchers.Main.immediate) {
        saveSubscriptionState(purchase to billingPlan)

        resultLiveData.value = refreshingResult
      }
    }
  }

  /**
   * The pair or either element may be null; every stored value then falls back to false or an
   * empty string.
   */
  fun saveSubscriptionState(pair: Pair<Purchase?, BillingPlan?>?) {
    viewModelScope.launch {
      SubscriptionHelper.updateSubscription(pair)
    }

    val billingPlan = pair?.second
    PreferenceUtils.putBoolean(
      PreferenceUtils.getPreferences(),
      "IS_LIFETIME",
      billingPlan?.isSubscription() == true
    )
    PreferenceUtils.putString(
      PreferenceUtils.getPreferences(),
      "SUBSCRIPTION_TYPE",
      billingPlan?.title2 ?: ""
    )

    val purchase = pair?.first
    val packageName =
      purchase?.packageName ?: ""
    String.format(
      "https://play.google.com/store/account/subscriptions?sku=%s&package=%s",
      purchase?.products?.firstOrNull() ?: "",
      packageName
    ).let {
      PreferenceUtils.putString(
        PreferenceUtils.getPreferences(),
        "SUBSCRIPTION_MANAGEMENT_URL",
        it
      )

      val purchaseTime =
        purchase?.purchaseTime
      val introPeriod = billingPlan?.introPeriod
      val token =
        purchase?.purchaseToken ?: ""

      PreferenceUtils.putString(PreferenceUtils.getPreferences(), "PURCHASE_TOKEN", token)

      // The expiry is stored only when both values exist; otherwise any earlier
      // SUBSCRIPTION_EXPIRED_AT is left unchanged.
      if (purchaseTime != null && introPeriod != null) {
        val mSubscriptionValidTime =
          Date(
            purchaseTime.toLong()
          )
        var duration: Period
        try {
          duration = Period.parse(introPeriod)
        } catch (exception: Exception) {
          Logging.e(exception, "Unable to parse duration $introPeriod")
          // Fall back to a seven-day period
          duration = Period.ofDays(7)
        }
        // Expiry is the purchase time moved forward by the plan's period
        val subscriptionValidTime = Calendar.getInstance()

        subscriptionValidTime.setTime(
          mSubscriptionValidTime
        )

        subscriptionValidTime.add(
          1,
          duration.years
        )
        subscriptionValidTime.add(
          2,
          duration.months
        )
        subscriptionValidTime.add(
          5,
          duration.days
        )
        val subscriptionValidAt =
          subscriptionValidTime.getTimeInMillis()

        AppContext.get().getSharedPreferences("snap_edit", 0)
          .edit().putLong(
          "SUBSCRIPTION_EXPIRED_AT",
          subscriptionValidAt
        ).apply()
        val delayLookup = (
          subscriptionValidTime.getTimeInMillis() -
            System.currentTimeMillis()
          )

        // A refresh is scheduled for the expiry moment only while it is still in the future. The
        // job ends with the ViewModel scope, so it does not outlive this screen.
        if (delayLookup > 0) {
          viewModelScope.launch {
            delay(delayLookup)
            refreshSubscription()
          }
        }
      }
    }
  }

  init {
    // The config fetch runs on the background dispatcher so the launch does not block the main
    // thread.
    viewModelScope.launch(Dispatchers.IO) {
      CountryCodeSaver(apiService).save()
    }

    viewModelScope.launch {
      // The plan list is mirrored for as long as the ViewModel lives.
      repository.billingPlans.collect { planState.value = it }
    }
  }

  val subscriptionRepository: SubscriptionRepository get() = repository

  /** Loads the plans to show (PREMIUM_PLANS with the store's details). */
  fun refresh() {
    viewModelScope.launch { loadPremiumPlans() }
  }

  fun purchase(activity: FragmentActivity, billingPlan: BillingPlan) = launchBillingFlow(activity, billingPlan)

  fun restorePurchase() = refreshSubscription()

  /** The owned purchase with its plan (or nothing owned) becomes the stored subscription state. */
  fun onSubscriptionStatus(pair: Pair<Purchase?, BillingPlan?>?) {
    saveSubscriptionState(pair)
    if (pair?.first != null) resultLiveData.value = Result.success(true)
  }
}
