/*
 * Subclass of c_2 whose overrides all have empty bodies, so every call is ignored. The constructor
 * does not use its int.
 */
package app.bootstrap;

public final class PremiumPurchaseBinding extends com.bumptech.glide.c_2 {

    public PremiumPurchaseBinding(int i) {
    }

    @Override
    public final void T(Object value) {
    }

    @Override
    public final void i(String s, Throwable throwable) {
    }

    @Override
    public final void R(int value) {
    }

    @Override
    public final void U(com.android.billingclient.api.b_2 result, Headers details) {
    }

    @Override
    public final void B() {
    }

}
