// Stand-in for the AdColony SDK's module WebView under its minified name (app/network2/DataHolder):
// the ad WebView with its event-messaging channel (z, set once).
package app.bridge;

import android.content.Context;

public class r0_2 extends AdWebView2 {
    public i5.f_2 z;

    public r0_2(Context context) {
        super(context);
    }
}
