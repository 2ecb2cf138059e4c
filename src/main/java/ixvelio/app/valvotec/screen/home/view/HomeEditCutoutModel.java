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
import nm.HashUtils;
import yc.Intrinsics;

/**
 * Epoxy model for HomeEditCutoutView; bit 0 of attributeFlags records that uri was set, and the
 * build step requires it.
 */
public final class HomeEditCutoutModel extends EpoxyModel implements GeneratedModel {

   public Uri uri;
   public View.OnClickListener clickListener;
   public final BitSet attributeFlags;

   public HomeEditCutoutModel() {
      clickListener = null;
      this.attributeFlags = new BitSet(2);
   }


   public void a(Object view, int position) {
      s(position, "The model was changed between being added to the controller and being bound.");
   }
   
   /**
    * Loads the image and attaches the listener after the bind has set the view's fields.
    */
   public void b(int position, Object viewObject) {
      HomeEditCutoutView view = (HomeEditCutoutView) viewObject;
      s(position, "The model was changed during the bind call.");
      ShapeImageBinding binding = view.binding;
      // Throws if the bind set no uri, but the build check keeps that from happening.
      binding.cutoutImage.setImageURI(view.getUri());
      binding.root.setOnClickListener(view.clickListener);
   }

   @Override
   public void c(EpoxyController modelBuilder) {
      modelBuilder.addInternal(this);
      d(modelBuilder);
      if (!attributeFlags.get(0)) {
         throw new IllegalStateException("A value is required for setUri");
      }
   }

   public void e(EpoxyModel previousModel, Object viewObject) {
      HomeEditCutoutView view = (HomeEditCutoutView) viewObject;
      if (!(previousModel instanceof HomeEditCutoutModel)) {
         bindTo(view);
         return;
      }
      HomeEditCutoutModel that = (HomeEditCutoutModel) previousModel;

      // Only a change between null and non-null rebinds the listener; a new listener of the same
      // kind is ignored.
      if ((clickListener == null) != (that.clickListener == null)) {
         view.setClickListener(clickListener);
      }
      if (uri != null ? !uri.equals(that.uri) : that.uri != null) {
         view.setUri(uri);
      }
   }

   public void f(Object view) {
      bindTo((HomeEditCutoutView) view);
   }

   public View h(ViewGroup parent) {
      Context context = parent.getContext();
      Intrinsics.checkNotNullParameter(context, "context");
      View view = new HomeEditCutoutView(context, null);
      ViewGroup.LayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      view.setLayoutParams(lp);
      return view;
   }

   public int i() {
      throw new UnsupportedOperationException(
          "Layout resources are unsupported for views created programmatically.");
   }

   public int j(int position) {
      return position;
   }

   public int k() {
      return 0;
   }

   public EpoxyModel l(long id) {
      super.l(id);
      return this;
   }

   /**
    * Drops the listener when the view is recycled; the view keeps its uri.
    */
   public void r(Object view) {
      HomeEditCutoutView homeEditCutoutView = (HomeEditCutoutView) view;

      homeEditCutoutView.setClickListener(null);
   }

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
      // Listener identity is left out of equality, as in the hash.
      if ((clickListener == null) != (that.clickListener == null)) return false;

      return true;
   }

   @Override public int hashCode() {
      int result = HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
      result = 31 * (result + (uri != null ? uri.hashCode() : 0));
      result = result + (clickListener != null ? 1 : 0);
      return result;
   }
}
