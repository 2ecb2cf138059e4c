/*
 * Epoxy model for the editable cutout row. It holds an image Uri and a click listener, builds a
 * HomeEditCutoutView in code, and copies both values onto the view during bind. After bind, it
 * pushes them into the view's binding so the image and the root click take effect. The Uri (bit 0
 * of attributeFlags) must be set before addTo; the listener is optional.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import binding.ShapeImageBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HomeEditCutoutModel extends EpoxyModel implements GeneratedModel {

   public Uri uri;
   /**
    * Compared only by null-ness in bind, equals and hashCode, so replacing one non-null listener
    * with another counts as no change.
    */
   public View.OnClickListener clickListener;
   public final BitSet attributeFlags;

   public HomeEditCutoutModel() {
      clickListener = null;
      this.attributeFlags = new BitSet(2);
   }


   public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object view, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }
   
   public void handlePostBind(Object viewObject, int position) {
      HomeEditCutoutView view = (HomeEditCutoutView) viewObject;
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
      // Runs after bind has stored values on the view. The image is loaded from the view's Uri,
      // and getUri throws if none was ever stored. The root receives the view's listener, and a
      // null listener removes the click handler.
      ShapeImageBinding binding = view.binding;
      binding.shapeImage.setImageURI(view.getUri());
      binding.getRoot().setOnClickListener(view.clickListener);
   }

   @Override
   public void addTo(EpoxyController modelBuilder) {
      super.addTo(modelBuilder);
      addWithDebugValidation(modelBuilder);
      // Without bit 0 the build throws once the model has already been added.
      if (!attributeFlags.get(0)) {
         throw new IllegalStateException("A value is required for setUri");
      }
   }

   public void bind(Object viewObject, EpoxyModel previousModel) {
      HomeEditCutoutView view = (HomeEditCutoutView) viewObject;
      if (!(previousModel instanceof HomeEditCutoutModel)) {
         bindTo(view);
         return;
      }
      HomeEditCutoutModel that = (HomeEditCutoutModel) previousModel;

      // The listener is rebound only when it switches between null and non-null.
      if ((clickListener == null) != (that.clickListener == null)) {
         view.setClickListener(clickListener);
      }
      // The Uri is pushed only when it differs by equals from the previous model's Uri.
      if (uri != null ? !uri.equals(that.uri) : that.uri != null) {
         view.setUri(uri);
      }
   }

   public void bind(Object view) {
      bindTo((HomeEditCutoutView) view);
   }

   public View buildView(ViewGroup parent) {
      Context context = parent.getContext();
      Intrinsics.checkNotNullParameter(context, "context");
      View view = new HomeEditCutoutView(context, null);
      ViewGroup.LayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      view.setLayoutParams(lp);
      return view;
   }

   public int getDefaultLayout() {
      throw new UnsupportedOperationException(
          "Layout resources are unsupported for views created programmatically.");
   }

   public int getSpanSize(int totalSpanCount, int position, int itemCount) {
      return totalSpanCount;
   }

   public int getViewType() {
      return 0;
   }

   public EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   public void unbind(Object view) {
      HomeEditCutoutView homeEditCutoutView = (HomeEditCutoutView) view;

      // Only the listener is cleared on unbind, so a recycled view keeps its last Uri until the
      // next bind sets a new one.
      homeEditCutoutView.setClickListener(null);
   }

   /**
    * Full bind, used for a first bind or when the previous model is of another type.
    */
   private void bindTo(HomeEditCutoutView view) {
      view.setClickListener(clickListener);
      view.setUri(uri);
   }

   @Override public String toString() {
      return "HomeEditCutoutViewModel_{"
          + "uri_Uri=" + uri
          + ", clickListener_OnClickListener=" + clickListener
          + "}" 
          + super.toString();
   }

   @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof HomeEditCutoutModel)) return false;
      if (!super.equals(o)) return false;

      HomeEditCutoutModel that = (HomeEditCutoutModel) o;

      if (uri != null ? !uri.equals(that.uri) : that.uri != null) return false;
      if ((clickListener == null) != (that.clickListener == null)) return false;

      return true;
   }

   @Override public int hashCode() {
      int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
      result = 31 * (result + (uri != null ? uri.hashCode() : 0));
      // The listener adds 1 or 0, matching the null-ness test in equals.
      result = result + (clickListener != null ? 1 : 0);
      return result;
   }
}
