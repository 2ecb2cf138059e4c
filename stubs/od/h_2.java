// Stand-in for Firebase Performance's network-metric helper (firebase-perf is not in the build) under
// the minified name od.h_2: finishes a request metric; there is no transport, so it goes to the log.
package od;

import parcel.d_2;

public final class h_2 {
    /** A request without response code counts as a client error; the metric is then built and logged. */
    public static void c(d_2 metric) {
        if (!metric.builder.hasHttpResponseCode()) {
            metric.builder.setGenericClientErrorReason();
        }
        android.util.Log.d("h_2", String.valueOf(metric.builder.build()));
    }
}
