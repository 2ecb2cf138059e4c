package suggestedevents;

import android.view.View;
import android.widget.TextView;

import java.util.HashSet;

/**
 * Stand-in for the Facebook SDK's suggested-events click listener: a click on the host view sends its
 * path and text through app/settings/AppSettings.dispatchMappedEvent. attachedViews holds the hash
 * codes of the views that have one.
 */
public final class ViewClickListener implements View.OnClickListener {
    public static final HashSet<Integer> attachedViews = new HashSet<>();

    private final View hostView;
    private final View rootView;
    private final String path;

    public ViewClickListener(View hostView, View rootView, String path) {
        this.hostView = hostView;
        this.rootView = rootView;
        this.path = path;
    }

    /**
     * Unlike the Facebook SDK's listener, the host view's earlier click listener is never called.
     */
    @Override
    public void onClick(View view) {
        String text = hostView instanceof TextView ? String.valueOf(((TextView) hostView).getText()) : "";
        app.settings.AppSettings.dispatchMappedEvent(path, text);
    }
}
