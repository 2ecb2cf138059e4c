/*
 * Constraint layout for the editable cutout tile. It inflates its layout into itself, wraps the
 * ShapeableImageView cutout_image in a binding, and sets a purple gradient background. It only
 * stores a Uri and a click listener; the model's post-bind step reads them back and applies them
 * to the binding.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import am.ViewFinder;
import binding.ShapeImageBinding;
import ixvelio.app.valvotec.R;
import kotlin.jvm.internal.Intrinsics;

public final class HomeEditCutoutView extends ConstraintLayout {

  public final ShapeImageBinding binding;
  public Uri uri;
  public View.OnClickListener clickListener;

  public HomeEditCutoutView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.home_edit_cutout_view, this);
    ShapeableImageView cutoutImage = (ShapeableImageView) ViewFinder.findChildViewById(R.id.cutout_image, this);
    // If the inflated layout lacks cutout_image, construction fails with an exception that names
    // the missing resource.
    if (cutoutImage == null) {
      String resourceName = getResources().getResourceName(R.id.cutout_image);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } else {
      this.binding = new ShapeImageBinding(this, cutoutImage);
      this.setBackgroundResource(R.drawable.bg_gradient_purple);
    }
  }

  public final View.OnClickListener getClickListener() {
    return this.clickListener;
  }

  public final Uri getUri() {
    Uri uri = this.uri;
    // uri starts null, so reading it before setUri throws an uninitialized-property exception.
    if (uri == null) {
      Intrinsics.throwUninitializedPropertyAccessException("uri");
      throw null;
    }

    return uri;
  }

  public final void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public final void setUri(Uri uri) {
    // Null is rejected with an exception, so this setter can only store a real Uri.
    Intrinsics.checkNotNullParameter(uri, "<set-?>");
    this.uri = uri;
  }
}
