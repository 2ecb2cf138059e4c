// Stand-in for gRPC's ClientCall under the minified name app/bootstrap/InterceptedChannel gives it;
// its static a is Compose's IntOffset(x, y), as lazylist/* packs offsets.
package com.bumptech.glide;

public class c_2 {
    /** Compose's IntOffset(x, y) (lazylist/* packs offsets with it). */
    public static long a(int x, int y) {
        return androidx.compose.ui.unit.IntOffsetKt.IntOffset(x, y);
    }

    /** start(listener, headers). */
    public void U(com.android.billingclient.api.b_2 listener, app.bootstrap.Headers headers) {
    }

    /** request(numMessages). */
    public void R(int numMessages) {
    }

    /** cancel(message, cause). */
    public void i(String message, Throwable cause) {
    }

    /** halfClose(). */
    public void B() {
    }

    /** sendMessage(message). */
    public void T(Object message) {
    }
}
