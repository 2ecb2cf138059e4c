// Stand-in for the InMobi SDK's minified class d6_2 (mediation partner of Google Mobile Ads),
// which isn't used here: the handler the copied callbacks/ConnectionFailedListener calls does nothing.
package com.inmobi.media;

import com.google.android.gms.common.ConnectionResult;

public class d6_2 {
    public static void a(ConnectionResult result) {}
}
