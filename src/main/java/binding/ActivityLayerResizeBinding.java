/*
 * Keeps the resize screen's views: cancel and done, the fill, fit and custom-size choices, the
 * image-size and success texts, a layer container, a ResizePreviewView and an Epoxy list. The
 * private constructor looks each one up under the inflated root, and inflate is the only entry
 * point. The root is held as a plain View, so any root type in the layout works.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.resize.ResizePreviewView;
import v4.ViewBinding;

/** The resize screen's binding (R.layout.activity_layer_resize). */
public final class ActivityLayerResizeBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvCancel;
    public final TextView tvDone;
    public final TextView tvFill;
    public final TextView tvFit;
    public final TextView tvCustomSize;
    public final TextView tvImageSize;
    public final TextView messageSuccess;
    public final FrameLayout layerContainer;
    public final ResizePreviewView resizePreview;
    public final EpoxyRecyclerView recyclerView;

    /**
     * All lookups happen once here, so later code reads fields instead of searching the tree; a
     * view missing from the layout leaves its field null.
     */
    private ActivityLayerResizeBinding(View rootView) {
        this.rootView = rootView;
        this.tvCancel = rootView.findViewById(R.id.tv_cancel);
        this.tvDone = rootView.findViewById(R.id.tv_done);
        this.tvFill = rootView.findViewById(R.id.tv_fill);
        this.tvFit = rootView.findViewById(R.id.tv_fit);
        this.tvCustomSize = rootView.findViewById(R.id.tv_custom_size);
        this.tvImageSize = rootView.findViewById(R.id.tv_image_size);
        this.messageSuccess = rootView.findViewById(R.id.message_success);
        this.layerContainer = rootView.findViewById(R.id.layer_container);
        this.resizePreview = rootView.findViewById(R.id.resize_preview);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public static ActivityLayerResizeBinding inflate(LayoutInflater inflater) {
        // The root is inflated detached with no parent, so whoever shows it must attach getRoot()
        // itself, and the root's XML layout params are not applied at this point.
        return new ActivityLayerResizeBinding(inflater.inflate(R.layout.activity_layer_resize, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
