/*
 * Inflates the add-text dialog and caches its views once, so the dialog reaches each control
 * through a field instead of looking it up again. The constructor resolves every id from the root
 * it is given. inflate creates that root and attaches it only when asked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;

import ixvelio.app.valvotec.R;
import v4.ViewBinding;

/**
 * Views of dialog_fragment_add_text: cancel/done, the text field, the alignment buttons and size
 * slider, the short style row (shown while typing) and the full style grid with its close button.
 */
public final class DialogFragmentAddTextBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvCancel;
    public final TextView tvDone;
    public final EditText edtText;
    public final TextView gravityStart;
    public final TextView gravityCenter;
    public final TextView gravityEnd;
    public final Slider sliderTextSize;
    public final LinearLayout llBottomKeyboard;
    public final EpoxyRecyclerView rcvStylesShort;
    public final LinearLayout llBottomList;
    public final ImageView btnClose;
    public final EpoxyRecyclerView rcvStyles;

    public DialogFragmentAddTextBinding(View rootView) {
        this.rootView = rootView;
        // findViewById searches the whole tree under rootView; an id absent from the layout leaves
        // its field null.
        this.tvCancel = rootView.findViewById(R.id.tv_cancel);
        this.tvDone = rootView.findViewById(R.id.tv_done);
        this.edtText = rootView.findViewById(R.id.edt_text);
        this.gravityStart = rootView.findViewById(R.id.gravity_start);
        this.gravityCenter = rootView.findViewById(R.id.gravity_center);
        this.gravityEnd = rootView.findViewById(R.id.gravity_end);
        this.sliderTextSize = rootView.findViewById(R.id.slider_text_size);
        this.llBottomKeyboard = rootView.findViewById(R.id.ll_bottom_keyboard);
        this.rcvStylesShort = rootView.findViewById(R.id.rcv_styles_short);
        this.llBottomList = rootView.findViewById(R.id.ll_bottom_list);
        this.btnClose = rootView.findViewById(R.id.btn_close);
        this.rcvStyles = rootView.findViewById(R.id.rcv_styles);
    }

    public static DialogFragmentAddTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the parent build layout params for the root
        // without adding the root yet.
        View root = inflater.inflate(R.layout.dialog_fragment_add_text, parent, false);
        if (attachToParent) {
            // Gives the same result as attaching during inflation; parent must be non-null in this
            // case or addView throws.
            parent.addView(root);
        }
        // The binding is built the same way whether or not the root was attached.
        return new DialogFragmentAddTextBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
