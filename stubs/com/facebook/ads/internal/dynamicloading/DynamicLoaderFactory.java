// Stand-in for Meta Audience Network's DynamicLoaderFactory (the SDK isn't served here;
// androidx/activity/f_2): the loader of the SDK's implementations, whose media API shows nothing
// as no ad fills.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

import com.facebook.ads.MediaView;

public final class DynamicLoaderFactory {
    private DynamicLoaderFactory() {}

    public static DynamicLoader makeLoader(Context context) {
        return new DynamicLoader();
    }

    /** DynamicLoader: makes the SDK's implementations. */
    public static final class DynamicLoader {
        public MediaView.MediaViewApi createMediaViewApi() {
            return (params, view) -> view.removeAllViews();
        }
    }
}
