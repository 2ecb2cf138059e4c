// Stand-in for Google Play Billing (com.android.billingclient): a plain local replacement that
// always answers unpaid; a purchase exists only after a test calls BillingStandIn.addPurchaseForTest.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Not part of the real library. Holds the rules that turn a product id into details, and the
 * purchases "owned" by the device, which start empty; only tests add to them.
 */
public final class BillingStandIn {
    static final String CURRENCY = "USD";

    private static final class Owned {
        final String productId, productType, token;
        final long time;
        boolean acknowledged;

        Owned(String productId, String productType, String token, long time) {
            this.productId = productId;
            this.productType = productType;
            this.token = token;
            this.time = time;
        }
    }

    /**
     * Shared by every BillingClient in the process and kept until resetForTest; the real library
     * reads purchases from Play.
     */
    private static final List<Owned> owned = new ArrayList<>();
    private static int nextToken = 1;

    private BillingStandIn() {
    }

    /** TEST ONLY: makes the device own an unacknowledged purchase; returns its purchase token. */
    public static synchronized String addPurchaseForTest(String productId, String productType) {
        String token = "standin-token-" + (nextToken++) + "-" + productId;
        owned.add(new Owned(productId, productType, token, System.currentTimeMillis()));
        return token;
    }

    /** TEST ONLY: forgets every test-added purchase. */
    public static synchronized void resetForTest() {
        owned.clear();
    }

    static synchronized List<Purchase> purchasesOf(String productType, String packageName) {
        List<Purchase> list = new ArrayList<>();
        for (Owned o : owned) {
            if (o.productType.equals(productType)) {
                list.add(new Purchase(packageName, Arrays.asList(o.productId), o.token, o.time, o.acknowledged));
            }
        }
        return list;
    }

    static synchronized boolean acknowledge(String token) {
        for (Owned o : owned) {
            if (o.token.equals(token)) {
                o.acknowledged = true;
                return true;
            }
        }
        return false;
    }

    /** Ids naming "lifetime", "inapp" or "onetime" are one-time products; all others are subscriptions. */
    static String typeOf(String productId) {
        String id = productId.toLowerCase(Locale.ROOT);
        return id.contains("lifetime") || id.contains("inapp") || id.contains("onetime")
                ? BillingClient.ProductType.INAPP : BillingClient.ProductType.SUBS;
    }

    /** ISO 8601 period read from the id ("week", "year"/"annual", else a month); "" for one-time products. */
    static String periodOf(String productId, String productType) {
        if (!BillingClient.ProductType.SUBS.equals(productType)) return "";
        String id = productId.toLowerCase(Locale.ROOT);
        if (id.contains("week")) return "P1W";
        if (id.contains("year") || id.contains("annual")) return "P1Y";
        return "P1M";
    }

    /** A plain price per period: 1.99/week, 4.99/month, 29.99/year, 49.99 once. */
    static long priceMicrosOf(String productId, String productType) {
        switch (periodOf(productId, productType)) {
            case "P1W": return 1_990_000L;
            case "P1M": return 4_990_000L;
            case "P1Y": return 29_990_000L;
            default: return 49_990_000L;
        }
    }

    static String formatPrice(long micros) {
        return String.format(Locale.US, "$%.2f", micros / 1_000_000.0);
    }

    /** "premium_monthly" gives "Premium Monthly". */
    static String titleOf(String productId) {
        StringBuilder title = new StringBuilder();
        for (String word : productId.split("[_.\\-\\s]+")) {
            if (word.isEmpty()) continue;
            if (title.length() > 0) title.append(' ');
            title.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return title.toString();
    }
}
