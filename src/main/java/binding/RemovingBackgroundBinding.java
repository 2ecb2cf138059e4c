/*
 * Inflates the background-removal screen and keeps its preview image, status text and cancel
 * control for the activity to update and wire up.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ixvelio.app.valvotec.R;
import v4.ViewBinding;

/** The background-removal screen (R.layout.activity_removing_background): the scanned preview, the status line and cancel. */
public final class RemovingBackgroundBinding implements ViewBinding {
    public final View rootView;
    /**
     * lottieScanPreview is typed ImageView, so callers get ImageView methods on it, and any
     * ImageView subclass in the layout fits the field.
     */
    public final ImageView lottieScanPreview;
    public final TextView statusText;
    public final TextView tvCancel;

    public RemovingBackgroundBinding(View rootView, ImageView lottieScanPreview, TextView statusText, TextView tvCancel) {
        this.rootView = rootView;
        this.lottieScanPreview = lottieScanPreview;
        this.statusText = statusText;
        this.tvCancel = tvCancel;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static RemovingBackgroundBinding inflate(LayoutInflater inflater) {
        // The root comes back detached; nothing here adds it to a window or parent.
        View root = inflater.inflate(R.layout.activity_removing_background, null, false);
        return new RemovingBackgroundBinding(root, root.findViewById(R.id.lottieScanPreview), root.findViewById(R.id.statusText),
                root.findViewById(R.id.tvCancel));
    }
}
