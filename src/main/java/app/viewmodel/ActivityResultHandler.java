/*
 * Other result types are ignored, and the result's code and data are never read, so a cancelled
 * return can prompt too.
 */
package app.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.core.RemoteConfigManager;
import appcontext.AppContext;

/**
 * BaseActivity's activity-result callback. Type 1 is the return from the saved-image screen: it
 * asks for a rating unless the user already rated, or was asked within the remote rating
 * interval (TIMESTAMP_RATING in the "snap_edit" preferences, written by showRating).
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final BaseActivity activity;
    public final int type;

    public ActivityResultHandler(BaseActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (type != 1) {
            return;
        }
        SharedPreferences preferences = AppContext.get().getSharedPreferences("snap_edit", Context.MODE_PRIVATE);
        // A user who submitted a rating is never asked again.
        if (preferences.getBoolean("submitted_rating", false)) {
            return;
        }
        // With no stored time, lastAsked is 0, so the elapsed time is the whole epoch time.
        long lastAsked = preferences.getLong("TIMESTAMP_RATING", 0L);
        long interval = RemoteConfigManager.INSTANCE.getEditorConfig().getRatingIntervalTime();
        // Both sides are in milliseconds, and equality counts as due; e.g. an interval of
        // 86,400,000 with the last ask 25 hours ago shows the prompt.
        if (System.currentTimeMillis() - lastAsked >= interval) {
            activity.showRating();
        }
    }
}
