/*
 * Binds the home background popup: a root plus a close ImageView and a try-now TextView, found by
 * inflate and stored by the public constructor.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ixvelio.app.valvotec.R;
import v4.ViewBinding;

/** The home's one-time AI background popup (R.layout.dialog_home_background): close and "Try now". */
public final class HomeBackgroundDialogBinding implements ViewBinding {
    public final View rootView;
    public final ImageView ivClose;
    public final TextView btnTryNow;

    public HomeBackgroundDialogBinding(View rootView, ImageView ivClose, TextView btnTryNow) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.btnTryNow = btnTryNow;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static HomeBackgroundDialogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so whoever shows the popup attaches getRoot(),
        // and the root's XML layout params are not applied at inflation.
        View root = inflater.inflate(R.layout.dialog_home_background, null, false);
        return new HomeBackgroundDialogBinding(root, root.findViewById(R.id.iv_close), root.findViewById(R.id.btn_try_now));
    }
}
