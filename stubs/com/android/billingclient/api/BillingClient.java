// Stand-in for Google Play Billing (com.android.billingclient): a plain local replacement that
// always answers unpaid; a purchase exists only after a test calls BillingStandIn.addPurchaseForTest.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Connects at once, answers product/SKU queries with details made from the requested ids, lists
 * only purchases a test added through BillingStandIn, and turns every purchase flow into
 * USER_CANCELED. The suspend query forms are in BillingClientKotlin.kt.
 */
public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface FeatureType {
        String PRODUCT_DETAILS = "fff";
    }

    public @interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private int connectionState = ConnectionState.DISCONNECTED;

    BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    public int getConnectionState() {
        return connectionState;
    }

    /**
     * Answers OK at once on the calling thread and never calls onBillingServiceDisconnected; the
     * real client binds to the Play Store's billing service and answers later.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        if (connectionState == ConnectionState.CLOSED) {
            stateListener.onBillingSetupFinished(result(BillingResponseCode.DEVELOPER_ERROR,
                    "Client is already closed and cannot be reused."));
            return;
        }
        connectionState = ConnectionState.CONNECTED;
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
    }

    /**
     * Only PRODUCT_DETAILS counts as supported; the real client asks Play, which also supports
     * others such as subscriptions.
     */
    public BillingResult isFeatureSupported(String feature) {
        if (!isReady()) return disconnected();
        return FeatureType.PRODUCT_DETAILS.equals(feature)
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Not available in the stand-in.");
    }

    /** Returns OK (the flow "opened"), then reports USER_CANCELED with no purchases to the listener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) return disconnected();
        // Shows nothing and ignores activity and params: the listener hears USER_CANCELED inside
        // this call, before it returns; a real flow opens Play's purchase screen and reports after
        // the user acts.
        if (listener != null) {
            listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED,
                    "Play Billing stand-in: purchases are not possible here."), null);
        }
        return result(BillingResponseCode.OK, "");
    }

    // ---- used by the suspend extensions in BillingClientKotlin.kt ----

    ProductDetailsResult queryProductDetailsNow(QueryProductDetailsParams params) {
        if (!isReady()) return new ProductDetailsResult(disconnected(), null);
        List<ProductDetails> list = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            if (product.productType.equals(BillingStandIn.typeOf(product.productId))) {
                list.add(new ProductDetails(product.productId, product.productType));
            }
        }
        return new ProductDetailsResult(result(BillingResponseCode.OK, ""), list);
    }

    SkuDetailsResult querySkuDetailsNow(SkuDetailsParams params) {
        if (!isReady()) return new SkuDetailsResult(disconnected(), null);
        List<SkuDetails> list = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            if (params.getSkuType().equals(BillingStandIn.typeOf(sku))) {
                list.add(new SkuDetails(sku, params.getSkuType()));
            }
        }
        return new SkuDetailsResult(result(BillingResponseCode.OK, ""), list);
    }

    PurchasesResult queryPurchasesNow(QueryPurchasesParams params) {
        if (!isReady()) return new PurchasesResult(disconnected(), new ArrayList<Purchase>());
        String packageName = context != null ? context.getPackageName() : "";
        return new PurchasesResult(result(BillingResponseCode.OK, ""),
                BillingStandIn.purchasesOf(params.productType, packageName));
    }

    BillingResult acknowledgeNow(AcknowledgePurchaseParams params) {
        if (!isReady()) return disconnected();
        return BillingStandIn.acknowledge(params.getPurchaseToken())
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token.");
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not connected.");
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Has no effect here; the real builder records the setting.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(context, listener);
        }
    }
}
