// Stand-in for the InMobi SDK's minified error event z1_2 (mediation partner of Google Mobile Ads):
// carries the exception reported to z2_2; no ad fills.
package com.inmobi.media;

public class z1_2 {
    public final Exception exception;

    public z1_2(Exception exception) {
        this.exception = exception;
    }
}
