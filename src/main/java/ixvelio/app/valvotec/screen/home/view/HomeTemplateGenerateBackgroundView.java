package ixvelio.app.valvotec.screen.home.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.VariantBinding;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.valvotec.R;
import am.ViewFinder;

/**
 * View for the generate-background entry. It inflates its layout as a separate child, checks that
 * five required views exist, and wraps them in a VariantBinding. It also stores the URI and click
 * listener that its Epoxy model sets, and fails fast when a required view or the URI is missing.
 */
public final class HomeTemplateGenerateBackgroundView extends ConstraintLayout {

    public final VariantBinding binding;

    public Uri uri;
    public View.OnClickListener clickListener;

    public HomeTemplateGenerateBackgroundView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        // With attachToRoot false, inflate returns the layout's own root rather than this view,
        // and that root is added explicitly on the next line.
        View generateView = LayoutInflater.from(context)
                .inflate(R.layout.home_template_generate_background_view, this, false);
        addView(generateView);
        int id = R.id.iv_layer;
        // Lookups search the inflated child, not this view, in a fixed order; id tracks the
        // current ID so a failure can name it.
        ImageView layerView = (ImageView) ViewFinder.findChildViewById(id, generateView);
        if (layerView != null) {
            id = R.id.iv_object;
            ImageView objectView = (ImageView) ViewFinder.findChildViewById(id, generateView);
            if (objectView != null) {
                id = R.id.iv_title;
                ImageView titleImageView = (ImageView) ViewFinder.findChildViewById(id, generateView);
                if (titleImageView != null) {
                    id = R.id.title;
                    TextView titleView = (TextView) ViewFinder.findChildViewById(id, generateView);
                    if (titleView != null) {
                        id = R.id.tv_description;
                        TextView descriptionView = (TextView) ViewFinder.findChildViewById(id, generateView);
                        if (descriptionView != null) {
                            // The cast assumes the inflated root is a ConstraintLayout; the
                            // constant 9 is passed to VariantBinding as it stands.
                            binding = new VariantBinding((ConstraintLayout) generateView, layerView, objectView, titleImageView, titleView, descriptionView, 9);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the thrown message carries that view's resource
        // name.
        final String missingId = generateView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Throws UninitializedPropertyAccessException if setUri has never been called.
     */
    public final Uri getUri() {
        Uri currentUri = this.uri;
        if (currentUri != null) {
            return currentUri;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("uri");
            throw null;
        }
    }

    public final void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public final void setUri(Uri newUri) {
        // A null URI throws here, so a model with a null uri fails when it binds.
        Intrinsics.checkNotNullParameter(newUri, "<set-?>");
        uri = newUri;
    }
}
