/*
 * Finds the views of an editor action bar under a given root and keeps them in fields: done and
 * reset buttons, an on/off switch, a title and an indicator. bind looks up each required ID in
 * turn and stops at the first one that is absent, throwing with that ID's resource name. On that
 * path no root is stored, so getRoot works it out from the indicator view.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ixvelio.app.valvotec.R;
import v4.ViewBinding;
import views.ViewFinder;

public final class EditorActionBinding implements ViewBinding {
    public final ImageView btnDone;
    public final View btnReset;
    public FrameLayout container;
    public final SwitchMaterial switchOnOff;
    public final TextView title;
    public final View viewIndicator;

    public EditorActionBinding(View viewIndicator, FrameLayout container, ImageView btnDone, TextView title, TextView btnReset, SwitchMaterial switchOnOff) {
        this.viewIndicator = viewIndicator;
        this.container = container;
        this.btnDone = btnDone;
        this.title = title;
        this.btnReset = btnReset;
        this.switchOnOff = switchOnOff;
    }

    public EditorActionBinding(ImageView imageView, ImageView imageView2, SwitchMaterial switchMaterial, TextView textView, View view) {
        this.btnDone = imageView;
        this.btnReset = imageView2;
        this.switchOnOff = switchMaterial;
        this.title = textView;
        this.viewIndicator = view;
    }

    /**
     * The indicator is taken to sit directly under the layout root, so its parent is the root; a
     * detached indicator makes getParent, and so this method, return null.
     */
    @Override
    public View getRoot() {
        return (View) viewIndicator.getParent();
    }

    public static EditorActionBinding bind(View rootView) {
        // missingId is moved forward before each lookup, so whenever a lookup yields null it names
        // the ID that failed. For example, if btn_done and btn_reset are found but switch_on_off
        // is not, the message carries switch_on_off.
        int missingId = R.id.btn_done;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.btn_done, rootView);
        if (imageView != null) {
            missingId = R.id.btn_reset;
            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(R.id.btn_reset, rootView);
            if (imageView2 != null) {
                missingId = R.id.switch_on_off;
                SwitchMaterial switchMaterial = (SwitchMaterial) ViewFinder.findChildViewById(R.id.switch_on_off, rootView);
                if (switchMaterial != null) {
                    missingId = R.id.title;
                    TextView textView = (TextView) ViewFinder.findChildViewById(R.id.title, rootView);
                    if (textView != null) {
                        missingId = R.id.view_indicator;
                        View indicatorView = ViewFinder.findChildViewById(R.id.view_indicator, rootView);
                        if (indicatorView != null) {
                            // The layout's root must be a ConstraintLayout.
                            ConstraintLayout layout = (ConstraintLayout) rootView;
                            return new EditorActionBinding(imageView, imageView2, switchMaterial, textView, indicatorView);
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName supplies the full
        // package:type/name form of the missing ID for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
