// Stand-in for the Mobile Ads reward item under the minified name app/bridge/DispatchTask gives it:
// the reward's type and amount.
package com.android.billingclient.api;

public class i_2 {
    public final String type;
    public final int amount;
    public final int kind;

    public i_2(String type, int amount, int kind) {
        this.type = type;
        this.amount = amount;
        this.kind = kind;
    }
}
