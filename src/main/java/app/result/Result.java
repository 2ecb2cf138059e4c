/*
 * Sealed root of a two-case outcome: only SuccessResult, which carries data, and ErrorResult,
 * which carries failure details, may extend it. That lets callers treat the two as the complete
 * set of cases. It also nests State, whose subclasses carry nothing, one billing Purchase, or a
 * list of them.
 */
package app.result;

public abstract sealed class Result<T> permits SuccessResult, ErrorResult {

    /** Purchase states the one-plan purchase dialog (PremiumPurchaseDialog) reacts to. */
    public abstract static class State {
        public static final class HideLoading extends State {}

        public static final class PurchaseCompleted extends State {
            public final com.android.billingclient.api.Purchase purchase;

            public PurchaseCompleted(com.android.billingclient.api.Purchase purchase) {
                this.purchase = purchase;
            }
        }

        public static final class PurchaseUpdated extends State {
            public final java.util.List<com.android.billingclient.api.Purchase> purchases;

            public PurchaseUpdated(java.util.List<com.android.billingclient.api.Purchase> purchases) {
                this.purchases = purchases;
            }
        }
    }
}
