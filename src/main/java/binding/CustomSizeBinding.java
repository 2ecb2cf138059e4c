/*
 * Keeps the custom-size dialog's subtitle, cancel and apply texts and its two size fields, looked
 * up once by the private constructor after inflate creates a detached root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ixvelio.app.valvotec.R;
import v4.ViewBinding;

/** The custom-size dialog's binding (R.layout.dialog_custom_size). */
public final class CustomSizeBinding implements ViewBinding {
    public final View rootView;
    public final TextView subTitle;
    public final TextView tvCancel;
    public final TextView tvApply;
    public final View wEdt;
    public final EditText hEdt;

    private CustomSizeBinding(View rootView) {
        this.rootView = rootView;
        this.subTitle = rootView.findViewById(R.id.sub_title);
        this.tvCancel = rootView.findViewById(R.id.tv_cancel);
        this.tvApply = rootView.findViewById(R.id.tv_apply);
        // wEdt is held as a plain View while hEdt is an EditText, so reading the width text needs
        // a cast where it is used.
        this.wEdt = rootView.findViewById(R.id.w_edt);
        this.hEdt = rootView.findViewById(R.id.h_edt);
    }

    public static CustomSizeBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller attaches getRoot().
        return new CustomSizeBinding(inflater.inflate(R.layout.dialog_custom_size, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
