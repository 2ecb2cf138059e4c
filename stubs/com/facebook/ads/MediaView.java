// Stand-in for Meta Audience Network's MediaView (the SDK isn't served here; androidx/activity/f_2
// rebuilds its API): the view with its component API, its media API and the parameters it was made
// with. No ad fills, so the API shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaViewApi mAdComponentViewApi;
    public MediaViewApi mMediaViewApi;
    public final ConstructorParams mConstructorParams;

    public MediaView(Context context) {
        super(context);
        mConstructorParams = new ConstructorParams(context);
    }

    public void attachAdComponentViewApi(MediaViewApi api) {
        mAdComponentViewApi = api;
    }

    /** AdViewConstructorParams: the context the view was made with. */
    public static final class ConstructorParams {
        private final Context context;

        public ConstructorParams(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }
    }

    /** MediaViewApi: the implementation behind the view. */
    public interface MediaViewApi {
        void initialize(ConstructorParams params, MediaView view);
    }
}
