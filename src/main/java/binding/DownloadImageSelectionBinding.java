/*
 * Wraps a save-option view that is already inflated: bind takes the root from the caller, so
 * unlike the inflate-based bindings it creates no views. The free and pro rows are plain Views,
 * while the sale badge is a TextView.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixvelio.app.valvotec.R;
import v4.ViewBinding;

public final class DownloadImageSelectionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView icClose;
    public final View vFree;
    public final View vPro;
    public final TextView tvSale;

    /** The save-option sheet: close, the free (watch an ad) and pro rows, the pro row's sale badge. */
    public DownloadImageSelectionBinding(LinearLayout rootView, ImageView icClose, View vFree, View vPro, TextView tvSale) {
        this.rootView = rootView;
        this.icClose = icClose;
        this.vFree = vFree;
        this.vPro = vPro;
        this.tvSale = tvSale;
    }

    /**
     * The given root must be a LinearLayout or the cast throws, and lookups search only that
     * root's subtree, so any missing id leaves its field null.
     */
    public static DownloadImageSelectionBinding bind(View root) {
        return new DownloadImageSelectionBinding((LinearLayout) root, root.findViewById(R.id.icClose),
                root.findViewById(R.id.vFree), root.findViewById(R.id.vPro), root.findViewById(R.id.tvSale));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
