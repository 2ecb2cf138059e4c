// Stand-in for an AdColony SDK web view kind that an ad container leaves alone when it is cleared
// (androidx/activity/f_2), under the name that file gives it; cleanUp tears it down once.
package app.bridge;

import android.content.Context;

public class RefreshState extends AdWebView2 {
    public RefreshState(Context context) {
        super(context);
    }

    public static void cleanUp(RefreshState view) {
        if (view.destroyed) return;
        view.destroyed = true;
        view.stopLoading();
        view.removeAllViews();
        view.destroy();
    }
}
