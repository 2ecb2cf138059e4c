/*
 * Epoxy model that describes a full-width HomeCarousel row and builds that view in code. It pushes
 * padding, carousel options and the nested model list onto the view. attributeFlags records which
 * attributes were set: bit 0 for the model list, bit 1 for a Padding object, bits 3 and 4 for the
 * visible-count or prefetch option, and bits 5 and 6 for resource or dp padding. addTo requires
 * bit 0. bind uses the bits either to run the full bindTo or to touch only the values that differ
 * from the previous model.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.List;


public final class HomeCarouselModel extends EpoxyModel
    implements GeneratedModel {

  /**
   * Nested models shown inside the carousel; bit 0 of attributeFlags must be set for them or addTo
   * throws.
   */
  public List models;
  public final BitSet attributeFlags = new BitSet(7);
  public Carousel.Padding padding = null;
  /**
   * Stays -1 unless set; it is passed to setPaddingDp whenever neither a Padding object nor a
   * padding resource is flagged.
   */
  public int paddingDp_Int = -1;

  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object view, int position) {
    // Throws if the model's state, as seen through hashCode, changed after it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
  
  public void handlePostBind(Object view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController modelBuilder) {
    // The required-list check runs after the model is already added, so a missing list throws
    // IllegalStateException during the build.
    super.addTo(modelBuilder);
    addWithDebugValidation(modelBuilder);
    if (!attributeFlags.get(0)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  public void bind(Object viewObject, EpoxyModel previousModel) {
    HomeCarousel view = (HomeCarousel) viewObject;
    // With no previous HomeCarouselModel to compare against (a first bind or a different model
    // type), every attribute is applied.
    if (!(previousModel instanceof HomeCarouselModel)) {
      bindTo(view);
      return;
    }
    HomeCarouselModel that = (HomeCarouselModel) previousModel;

    boolean paddingCallbackDefined = false;
    // A Padding object takes priority over the other padding modes. It is reapplied if the
    // previous model had no Padding flag or held an unequal Padding; for example, a previous null
    // and a current non-null Padding give paddingChanged true.
    if (attributeFlags.get(1)) {
      paddingCallbackDefined = true;
      if (that.attributeFlags.get(1)) {
        boolean paddingChanged;
        if (padding != null) {
          paddingChanged = !padding.equals(that.padding);
        } else {
          paddingChanged = that.padding != null;
        }
        if (paddingChanged) {
          view.setPadding(padding);
        }
      } else {
        view.setPadding(padding);
      }
    }
    // paddingRes is always 0 on both models, so it never needs to be rebound
    if (!paddingCallbackDefined && !attributeFlags.get(5)) {
      // dp padding is reapplied when its value changed, or when the previous model used any
      // padding mode and this one has no dp flag, so the old padding is replaced by paddingDp_Int
      // (default -1).
      if (attributeFlags.get(6)) {
        if (paddingDp_Int != that.paddingDp_Int) {
          view.setPaddingDp(paddingDp_Int);
        }
      } else {
        if (that.attributeFlags.get(1)
            || that.attributeFlags.get(5)
            || that.attributeFlags.get(6)) {
          view.setPaddingDp(paddingDp_Int);
        }
      }
    }
    if (attributeFlags.get(3)) {
      if (Float.compare(0.0F, 0.0F) != 0) {
        view.setNumViewsToShowOnScreen(0.0F);
      }
    } else if (!attributeFlags.get(4)) {
      if (that.attributeFlags.get(3)
          || that.attributeFlags.get(4)) {
        view.setNumViewsToShowOnScreen(0.0F);
      }
    }
    // The nested list is compared with equals, so an equal new list skips setModels.
    if (models != null ? !models.equals(that.models) : that.models != null) {
      view.setModels(models);
    }
  }

  public void bind(Object view) {
    bindTo((HomeCarousel) view);
  }

  public View buildView(ViewGroup parent) {
    Context context = parent.getContext();
    // Built in code with match-parent width and wrap-content height, which is why getDefaultLayout
    // throws instead of returning a layout.
    HomeCarousel view = new HomeCarousel(context);
    ViewGroup.LayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    view.setLayoutParams(lp);
    return view;
  }

  public int getDefaultLayout() {
    throw new UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.");
  }

  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row in a grid.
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
    HomeCarousel homeCarousel = (HomeCarousel) view;

    homeCarousel.clear();
  }

  /**
   * Full bind: padding uses the same priority as bind (Padding object, then resource, then dp),
   * hasFixedSize is forced to false, and the model list is set last.
   */
  public void bindTo(HomeCarousel view) {
    boolean paddingCallbackDefined = false;
    if (attributeFlags.get(1)) {
      paddingCallbackDefined = true;
      view.setPadding(padding);
    }
    if (!paddingCallbackDefined) {
      if (attributeFlags.get(5)) {
        view.setPaddingRes(0);
      } else if (attributeFlags.get(6)) {
        view.setPaddingDp(paddingDp_Int);
      } else {
        view.setPaddingDp(paddingDp_Int);
      }
    }
    view.setHasFixedSize(false);
    if (attributeFlags.get(3)) {
      view.setNumViewsToShowOnScreen(0.0F);
    } else if (attributeFlags.get(4)) {
      view.setInitialPrefetchItemCount(0);
    } else {
      view.setNumViewsToShowOnScreen(0.0F);
    }
    view.setModels(models);
  }

  @Override
  public String toString() {
    return "HomeCarouselModel_{"
        + "models_List=" + models
        + ", padding_Padding=" + padding
        + ", hasFixedSize_Boolean=false"
        + ", numViewsToShowOnScreen_Float=0.0"
        + ", initialPrefetchItemCount_Int=0"
        + ", paddingRes_Int=0"
        + ", paddingDp_Int=" + paddingDp_Int
        + "}" 
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HomeCarouselModel)) return false;
    // Equality covers the list, padding and paddingDp_Int but not attributeFlags, so two models
    // with equal values are treated as unchanged even if different setters were used.
    if (!super.equals(o)) return false;

    HomeCarouselModel that = (HomeCarouselModel) o;

    if (models != null ? !models.equals(that.models) : that.models != null) return false;
    if (padding != null ? !padding.equals(that.padding) : that.padding != null) return false;
    if (Float.compare(0.0F, 0.0F) != 0) return false;
    if (paddingDp_Int != that.paddingDp_Int) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Mixes the same fields as equals; the bind-time state validation compares this hash, so
    // mutating the nested list after adding the model trips that check.
    int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
    result = 31 * (result + (models != null ? models.hashCode() : 0));
    result = 31 * (result + (padding != null ? padding.hashCode() : 0));
    // hasFixedSize, numViewsToShowOnScreen, initialPrefetchItemCount and paddingRes are fixed and hash to 0
    result = 31 * (result + 0);
    result = 31 * (result + 0);
    result = 31 * (result + 0);
    result = 31 * (result + 0);
    result = result + paddingDp_Int;
    return result;
  }
}
