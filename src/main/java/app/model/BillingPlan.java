package app.model;

import app.lambda.Lambda;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.l_2;
import com.android.billingclient.api.m_2;
import com.android.billingclient.api.o_2;

import g0.k1_2;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oh.n_2;

import ph.q_2;

import qk.k_2;

import s6.a_2;

import ixvelio.app.valvotec.data.PremiumPlan;

import vo.c_2;

import yc.g_2;

public final class BillingPlan {
    public final o_2 product;
    public final PremiumPlan premiumPlan;
    public final n_2 purchaseInfo;
    public final SkuDetails sku;

    /**
     * Bit 1 of mask drops plan, bit 2 drops productDetails and bit 4 drops skuDetails. For
     * example, mask 6 keeps only the plan.
     */
    public BillingPlan(PremiumPlan plan, o_2 productDetails, SkuDetails skuDetails, int mask) {
        plan = (mask & 1) != 0 ? null : plan;
        productDetails = (mask & 2) != 0 ? null : productDetails;
        skuDetails = (mask & 4) != 0 ? null : skuDetails;
        this.premiumPlan = plan;
        this.product = productDetails;
        this.sku = skuDetails;
        // The purchase info is computed lazily from this instance on first getValue().
        this.purchaseInfo = a_2.H(new Lambda(this, 20));
    }

    /**
     * Returns the first pricing phase whose price in micros is above zero, skipping free-trial
     * phases priced at 0. Returns null when there is no offer, no phase list, or no paid phase.
     */
    public final m_2 findPaidPhase() {
        com.android.billingclient.api.n_2 value = (com.android.billingclient.api.n_2) this.purchaseInfo.getValue();
        Object obj;
        if (value == null) {
            return null;
        }
        k1_2 pricingPhases = value.b;
        if (pricingPhases != null) {
            List phaseList = pricingPhases.a;
            if (phaseList != null) {
                Iterator it = phaseList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (((m_2) obj).b > 0) {
                        break;
                    }
                }
                return (m_2) obj;
            }
        }
        return null;
    }

    public final boolean getHasDiscount() {
        if (isSubscription()) {
            PremiumPlan plan = this.premiumPlan;
            String discount = plan != null ? plan.getDiscount() : null;
            return discount != null && discount.length() != 0;
        } else if (this.product == null) {
            return false;
        } else {
            m_2 paidPhase = findPaidPhase();
            long paidMicros;
            if (paidPhase != null) {
                paidMicros = paidPhase.b;
            } else {
                SkuDetails skuDetails = this.sku;
                paidMicros = skuDetails != null ? skuDetails.b.optLong("price_amount_micros") : 0L;
            }
            return paidMicros != getPriceMicros();
        }
    }

    /**
     * Product details take priority: once a phase list exists, only a phase priced at 0 counts as
     * a trial. The SKU's freeTrialPeriod is read only when there is no phase list.
     */
    public final boolean getHasFreeTrial() {
        com.android.billingclient.api.n_2 value = (com.android.billingclient.api.n_2) this.purchaseInfo.getValue();
        if (value != null) {
            k1_2 pricingPhases = value.b;
            if (pricingPhases != null && pricingPhases.a != null) {
                for (Object phase : pricingPhases.a) {
                    if (((m_2) phase).b == 0) {
                        return true;
                    }
                }
                return false;
            }
        }
        SkuDetails skuDetails = this.sku;
        String freeTrialPeriod = skuDetails != null ? skuDetails.b.optString("freeTrialPeriod") : null;
        return freeTrialPeriod != null && freeTrialPeriod.length() != 0;
    }

    public final int getIntroPriceCycles() {
        m_2 paidPhase = findPaidPhase();
        if (paidPhase != null) {
            return paidPhase.e;
        }
        SkuDetails skuDetails = this.sku;
        if (skuDetails == null) {
            return 0;
        }
        return skuDetails.b.optInt("introductoryPriceCycles");
    }

    public final String getIntroPeriod() {
        String str;
        m_2 paidPhase = findPaidPhase();
        if (paidPhase != null) {
            str = paidPhase.d;
        } else {
            str = null;
        }
        if (str != null) {
            return str;
        }
        SkuDetails skuDetails = this.sku;
        String period = skuDetails != null ? skuDetails.b.optString("subscriptionPeriod") : null;
        // Never returns null; an empty string stands for no period.
        return period != null ? period : "";
    }

    public final String getOfferId() {
        o_2 productDetails = this.product;
        String productId = productDetails != null ? productDetails.c : null;
        if (productId == null) {
            SkuDetails skuDetails = this.sku;
            String skuId = skuDetails != null ? skuDetails.a() : null;
            productId = skuId != null ? skuId : "";
        }
        return productId;
    }

    public final String getTitle2() {
        String str;
        o_2 productDetails = this.product;
        String str2 = "";
        if (productDetails != null) {
            str = productDetails.f;
        } else {
            str = null;
        }
        if (str == null) {
            SkuDetails skuDetails = this.sku;
            String str3 = null;
            if (skuDetails != null) {
                // The SKU JSON's "name" field is preferred. If it is absent or the parse throws,
                // the code falls back to the "title" field.
                try {
                    Object parsed = new be.n_2().c(skuDetails.a, new MapTypeToken().b);
                    g_2.h(parsed, "fromJson(...)");
                    Object obj = ((Map) parsed).get("name");
                    if (obj != null) {
                        str3 = obj.toString();
                        if (str3 == null) {
                            str3 = skuDetails.b.optString("title");
                            g_2.h(str3, "getTitle(...)");
                        }
                    } else {
                        str3 = skuDetails.b.optString("title");
                        g_2.h(str3, "getTitle(...)");
                    }
                } catch (Exception unused) {
                    str3 = skuDetails.b.optString("title");
                    g_2.f(str3);
                }
            }
            if (str3 != null) {
                str = str3;
            } else {
                str = str2;
            }
        }
        return str;
    }

    public final m_2 getFirstPricingPhase() {
        o_2 productDetails = this.product;
        m_2 firstPhase = null;
        com.android.billingclient.api.n_2 offer = null;
        if (productDetails != null) {
            // Takes the first offer of the product, and then the first phase of that offer.
            ArrayList arrayList = productDetails.i;
            if (arrayList != null) {
                offer = (com.android.billingclient.api.n_2) q_2.g1(arrayList);
            }
        }
        if (offer == null) {
            return null;
        }
        k1_2 pricingPhases = offer.b;
        if (pricingPhases != null) {
            List phaseList = pricingPhases.a;
            if (phaseList != null) {
                firstPhase = (m_2) q_2.Y0(phaseList);
            }
        }
        return firstPhase;
    }

    /**
     * A product with offers but no phase priced at 0 yields "". The SKU is consulted only when
     * there is no product at all.
     */
    public final String getFreeTrialPeriod() {
        String str = null;
        o_2 productDetails = this.product;
        if (productDetails != null) {
            com.android.billingclient.api.n_2 value = (com.android.billingclient.api.n_2) this.purchaseInfo.getValue();
            m_2 trialPhase = null;
            if (value != null) {
                k1_2 pricingPhases = value.b;
                if (pricingPhases != null && pricingPhases.a != null) {
                    for (Object next : pricingPhases.a) {
                        if (((m_2) next).b == 0) {
                            trialPhase = (m_2) next;
                            break;
                        }
                    }
                }
            }
            if (trialPhase != null) {
                str = trialPhase.d;
            }
        } else {
            SkuDetails skuDetails = this.sku;
            if (skuDetails != null) {
                str = skuDetails.b.optString("freeTrialPeriod");
            }
        }
        return str != null ? str : "";
    }

    public final String getPriceLabel() {
        long j;
        Number obj;
        String str = "";
        if (isSubscription()) {
            o_2 productDetails = this.product;
            l_2 offerDetails = productDetails != null ? productDetails.a() : null;
            if (offerDetails != null) {
                j = offerDetails.b;
            } else {
                j = 0;
            }
            PremiumPlan plan = this.premiumPlan;
            float f = 0.0f;
            if (plan != null) {
                String discount = plan.getDiscount();
                if (discount != null) {
                    // The discount string is parsed as a fraction of the full price. The price is
                    // then grossed up: 5,000,000 micros with a discount of 0.5 gives 10,000,000
                    // micros, shown as 10 in the currency.
                    Float discountValue = k_2.A0(discount);
                    if (discountValue != null) {
                        f = discountValue.floatValue();
                    }
                }
            }
            // Price before the plan's discount is applied.
            if (f > 0.0f) {
                obj = Float.valueOf(((float) j) / (1.0f - f));
            } else {
                obj = Long.valueOf(j);
            }
            String currencyCode = null;
            if (productDetails != null) {
                l_2 currencyDetails = productDetails.a();
                if (currencyDetails != null) {
                    currencyCode = currencyDetails.c;
                }
            }
            if (currencyCode == null) {
                currencyCode = str;
            }
            // longValue() truncates the grossed-up float to whole micros before dividing by one
            // million.
            float amount = obj.longValue() / 1E06F;
            String formatted = null;
            try {
                NumberFormat instance = NumberFormat.getCurrencyInstance();
                // Whole currency units only, so 9.99 is rounded to 10.
                instance.setMaximumFractionDigits(0);
                // With no currency code, Currency.getInstance("") throws. The exception is logged
                // and the label falls back to "".
                instance.setCurrency(Currency.getInstance(currencyCode));
                formatted = instance.format(Float.valueOf(amount));
            } catch (Exception e) {
                c_2.a.g(e);
            }
            if (formatted == null) {
                formatted = str;
            }
            return formatted;
        }
        m_2 firstPricingPhase = getFirstPricingPhase();
        String str2 = null;
        if (firstPricingPhase != null) {
            str2 = firstPricingPhase.a;
        }
        if (str2 != null) {
            return str2;
        }
        SkuDetails skuDetails = this.sku;
        if (skuDetails == null) {
            return str;
        }
        String optString = skuDetails.b.optString("price");
        if (optString == null) {
            return str;
        } else {
            return optString;
        }
    }

    /**
     * Returns 0 when neither a pricing phase nor a SKU is available.
     */
    public final long getPriceMicros() {
        long j;
        m_2 firstPricingPhase = getFirstPricingPhase();
        if (firstPricingPhase != null) {
            return firstPricingPhase.b;
        }
        SkuDetails skuDetails = this.sku;
        if (skuDetails != null) {
            j = skuDetails.b.optLong("price_amount_micros");
        } else {
            j = 0;
        }
        return j;
    }

    /**
     * Subscriptions read the product's offer price string. Otherwise the paid phase is tried, then
     * the SKU "price" field, ending in "" rather than null.
     */
    public final String getPrice() {
        String str2 = "";
        if (isSubscription()) {
            String str = null;
            o_2 productDetails = this.product;
            if (productDetails != null) {
                l_2 offerDetails = productDetails.a();
                if (offerDetails != null) {
                    str = offerDetails.a;
                }
            }
            if (str != null) {
                return str;
            }
        } else {
            m_2 paidPhase = findPaidPhase();
            String str3 = null;
            if (paidPhase != null) {
                str3 = paidPhase.a;
            }
            if (str3 != null) {
                return str3;
            }
            SkuDetails skuDetails = this.sku;
            if (skuDetails != null) {
                str2 = skuDetails.b.optString("price");
            }
            if (str2 != null) {
                return str2;
            }
            str2 = "";
        }
        return str2;
    }

    public final String getSubscriptionPeriod() {
        String str;
        m_2 firstPricingPhase = getFirstPricingPhase();
        if (firstPricingPhase != null) {
            str = firstPricingPhase.d;
        } else {
            str = null;
        }
        if (str != null) {
            return str;
        }
        SkuDetails skuDetails = this.sku;
        String period = skuDetails != null ? skuDetails.b.optString("subscriptionPeriod") : null;
        return period != null ? period : "";
    }

    // Compares the product type with "inapp", but always reports true.
    public final boolean isSubscription() {
        o_2 productDetails = this.product;
        if (g_2.a(productDetails != null ? productDetails.d : null, "inapp")) {
            return true;
        }
        return true;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillingPlan)) {
            return false;
        }
        BillingPlan other = (BillingPlan) obj;
        // The lazily computed purchaseInfo is left out, since it is derived from the compared
        // fields.
        if (!g_2.a(this.premiumPlan, other.premiumPlan) || !g_2.a(this.product, other.product) || !g_2.a(this.sku, other.sku)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        PremiumPlan plan = this.premiumPlan;
        int i = 0;
        int hashCode = (plan == null ? 0 : plan.hashCode()) * 31;
        o_2 productDetails = this.product;
        int hashCode2 = (hashCode + (productDetails == null ? 0 : productDetails.hashCode())) * 31;
        SkuDetails skuDetails = this.sku;
        if (skuDetails != null) {
            i = skuDetails.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        return "BillingPlan(premiumPlan=" + this.premiumPlan + ", product=" + this.product + ", sku=" + this.sku + ")";
    }
}
