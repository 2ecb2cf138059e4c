/*
 * A Gson-mapped plan entry that is immutable apart from show. Getters return the raw product id,
 * best flag and discount, and derive visibility and purchase kind from the stored flag and type
 * string.
 */
package ixvelio.app.valvotec.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A premium plan offered in the paywall, as listed in the remote config: its store product id,
 * whether it is a subscription ("subs") or a one-time purchase ("inapp"), and how it is shown.
 */
@Keep
public final class PremiumPlan {
    @SerializedName("product_id")
    private final String productId;
    @SerializedName("type")
    private final String type;
    @SerializedName("is_best")
    private final Boolean best;
    @SerializedName("discount")
    private final String discount;
    /**
     * Not set by the constructor and without a setter, so only deserialization fills it; null
     * counts as shown.
     */
    @SerializedName("show")
    private Boolean show;

    public PremiumPlan(String productId, String type, Boolean best, String discount) {
        this.productId = productId;
        this.type = type;
        this.best = best;
        this.discount = discount;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Boxed, so a missing is_best comes back as null rather than false.
     */
    public Boolean isBest() {
        return best;
    }

    public String getDiscount() {
        return discount;
    }

    /** Shown on the premium screen unless the config says "show": false. */
    public boolean getShow() {
        return !Boolean.FALSE.equals(show);
    }

    public boolean isSubscription() {
        // An exact, case-sensitive match; any other or null type is neither a subscription nor
        // in-app.
        return "subs".equals(type);
    }

    public boolean isInApp() {
        return "inapp".equals(type);
    }

    @Override
    public boolean equals(Object o) {
        // show is left out of equals and hashCode, so plans that differ only in visibility are
        // equal; null fails the instanceof check.
        if (!(o instanceof PremiumPlan)) return false;
        PremiumPlan other = (PremiumPlan) o;
        return Objects.equals(productId, other.productId) && Objects.equals(type, other.type)
                && Objects.equals(best, other.best) && Objects.equals(discount, other.discount);
    }

    @Override
    public int hashCode() {
        return Objects.hash(productId, type, best, discount);
    }
}
