// Stand-in for Firebase Performance's network request metric builder (firebase-perf is not in the
// build) under the minified name parcel.d_2: fills the lite builder metrics.NetworkRequestMetricBuilder.
package parcel;

import metrics.NetworkRequestMetricBuilder;

public class d_2 {
    public final NetworkRequestMetricBuilder builder = new NetworkRequestMetricBuilder();

    /** Sets the time to response completed, in microseconds. */
    public d_2 n(long micros) {
        builder.setTimeToResponseCompletedUs(micros);
        return this;
    }
}
