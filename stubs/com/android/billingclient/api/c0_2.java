// Stand-in for Play Billing's service connection under its minified name (androidx/activity/f_2 is its
// connection-timeout runnable): its client (d: the connection state h, the bound service n and the
// logger m) and the setup result told to the state listener (a).
package com.android.billingclient.api;

import androidx.appcompat.widget.y_2;

public class c0_2 {
    public final Client d;
    public final BillingClientStateListener listener;

    public c0_2(Client client, BillingClientStateListener listener) {
        this.d = client;
        this.listener = listener;
    }

    public void a(j_2 result) {
        if (listener != null) listener.onBillingSetupFinished(result.result);
    }

    /** BillingClientImpl, the parts its connection resets. */
    public static class Client {
        public int h;
        public Object n;
        public final y_2 m = new y_2((String) null);
    }
}
