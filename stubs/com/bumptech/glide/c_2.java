// Stand-in for gRPC's ClientCall under the minified name app/bootstrap/InterceptedChannel gives it.
package com.bumptech.glide;

public class c_2 {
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
