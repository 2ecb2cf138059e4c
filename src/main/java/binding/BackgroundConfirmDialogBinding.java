/*
 * Holds the confirm sheet's root and its three views, all typed as plain View, so any widget type
 * works in the layout but callers must cast to use widget methods. inflate creates the root
 * detached, and the private constructor looks each child up once.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;

import ixvelio.app.valvotec.R;
import v4.ViewBinding;

/** The background confirm sheet (R.layout.dialog_background_confirm): close, the preview image and "Try now". */
public final class BackgroundConfirmDialogBinding implements ViewBinding {
    public final View rootView;
    public final View ivClose;
    public final View imBg;
    public final View btnTryNow;

    private BackgroundConfirmDialogBinding(View rootView) {
        this.rootView = rootView;
        this.ivClose = rootView.findViewById(R.id.iv_close);
        this.imBg = rootView.findViewById(R.id.im_bg);
        this.btnTryNow = rootView.findViewById(R.id.btn_try_now);
    }

    public static BackgroundConfirmDialogBinding inflate(LayoutInflater inflater) {
        // No parent is given, so whoever shows the sheet attaches getRoot() itself.
        return new BackgroundConfirmDialogBinding(inflater.inflate(R.layout.dialog_background_confirm, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
