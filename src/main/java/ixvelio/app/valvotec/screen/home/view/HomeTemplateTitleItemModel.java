/*
 * Epoxy model for a section title row: title, count, an optional more arrow, an optional Hot/New
 * badge, a click listener and a load-more callback. bind copies the changed values onto a
 * HomeTemplateTitleView. handlePostBind then renders those view fields into the binding, attaches
 * click handlers to the arrow and the title, and fires loadMore. addTo requires title (bit 0) and
 * count (bit 1) in attributeFlags.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import functions.LoadMoreListener;
import gg.ViewExtensions;
import binding.HomeTemplateTitleViewBinding;
import kotlin.text.StringsKt;
import ixvelio.app.valvotec.R;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTemplateTitleItemModel extends EpoxyModel implements GeneratedModel {

   public String title;
   public String count;
   /**
    * Defaults to false, so the more arrow is hidden unless this is set.
    */
   public boolean hasMore;
   public String badge;
   public View.OnClickListener clickListener;
   /**
    * Optional callback that handlePostBind invokes on the view after each bind while it is
    * non-null.
    */
   public LoadMoreListener loadMore;
   public final BitSet attributeFlags;

   public HomeTemplateTitleItemModel() {
      hasMore = false;
      badge = null;
      clickListener = null;
      loadMore = null;
      this.attributeFlags = new BitSet(6);
   }


   public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object view, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }
   
   public void handlePostBind(Object viewObject, int position) {
      HomeTemplateTitleView view = (HomeTemplateTitleView) viewObject;
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
      HomeTemplateTitleViewBinding binding = view.binding;
      ((TextView) binding.title).setText(view.title);
      View ivMore = (ImageView) binding.ivMore;
      Intrinsics.checkNotNullExpressionValue(ivMore, "ivMore");
      // GONE rather than INVISIBLE, so a hidden arrow takes no space in the layout.
      ivMore.setVisibility(view.hasMore ? View.VISIBLE : View.GONE);
      ImageView tvBadge = (ImageView) binding.tvBadge;
      Intrinsics.checkNotNullExpressionValue(tvBadge, "tvBadge");
      String currentBadge = view.badge;
      // The badge is shown only for a non-null, non-blank string; for example, a badge of three
      // spaces hides it.
      tvBadge.setVisibility(currentBadge != null && !StringsKt.isBlank(currentBadge) ? View.VISIBLE : View.GONE);
      String badgeName = view.badge;
      if (badgeName != null) {
         // Only "Hot"/"hot" and "New"/"new" choose an image; any other non-blank text, such as
         // "HOT", shows the badge view without changing its image.
         switch (badgeName) {
            case "Hot":
               tvBadge.setImageResource(R.drawable.badge_hot);
               break;
            case "New":
               tvBadge.setImageResource(R.drawable.badge_new);
               break;
            case "hot":
               tvBadge.setImageResource(R.drawable.badge_hot);
               break;
            case "new":
               tvBadge.setImageResource(R.drawable.badge_new);
               break;
            default:
               break;
         }
      }
      Intrinsics.checkNotNullExpressionValue(ivMore, "ivMore");
      // The arrow gets selector 0 and the title selector 1, both tied to this view; new listeners
      // replace the old ones on every post-bind.
      ViewExtensions.setOnClick(ivMore, new TitleClickListener(view, 0));
      TextView titleView = (TextView) binding.title;
      Intrinsics.checkNotNullExpressionValue(titleView, "title");
      ViewExtensions.setOnClick(titleView, new TitleClickListener(view, 1));
      LoadMoreListener viewLoadMore = view.loadMore;
      // loadMore runs each time this row finishes binding while the view holds a callback.
      if (viewLoadMore != null) {
         viewLoadMore.invoke();
      }
   }

   @Override
   public void addTo(EpoxyController modelBuilder) {
      super.addTo(modelBuilder);
      addWithDebugValidation(modelBuilder);
      // Title and count are both required; if either flag is missing, the build throws after the
      // model has already been added.
      if (!attributeFlags.get(0)) {
         throw new IllegalStateException("A value is required for setTitle");
      }
      if (!attributeFlags.get(1)) {
         throw new IllegalStateException("A value is required for setCount");
      }
   }

   public void bind(Object viewObject, EpoxyModel previousModel) {
      HomeTemplateTitleView view = (HomeTemplateTitleView) viewObject;
      if (!(previousModel instanceof HomeTemplateTitleItemModel)) {
         bindTo(view);
         return;
      }
      HomeTemplateTitleItemModel that = (HomeTemplateTitleItemModel) previousModel;

      // Callbacks are rebound only when they switch between null and non-null, while the strings
      // and hasMore are compared by value and written only when they changed.
      if ((clickListener == null) != (that.clickListener == null)) {
         view.setClickListener(clickListener);
      }
      if (hasMore != that.hasMore) {
         view.setHasMore(hasMore);
      }
      if (title != null ? !title.equals(that.title) : that.title != null) {
         view.setTitle(title);
      }
      if ((loadMore == null) != (that.loadMore == null)) {
         view.setLoadMore(loadMore);
      }
      if (count != null ? !count.equals(that.count) : that.count != null) {
         view.setCount(count);
      }
      if (badge != null ? !badge.equals(that.badge) : that.badge != null) {
         view.setBadge(badge);
      }
   }

   public void bind(Object view) {
      bindTo((HomeTemplateTitleView) view);
   }

   public View buildView(ViewGroup parent) {
      Context context = parent.getContext();
      Intrinsics.checkNotNullParameter(context, "context");
      View view = new HomeTemplateTitleView(context, null);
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
      HomeTemplateTitleView homeTemplateTitleView = (HomeTemplateTitleView) view;

      // Both callbacks are cleared, so a recycled view does not keep this row's click handler or
      // load-more callback.
      homeTemplateTitleView.setClickListener(null);
      homeTemplateTitleView.setLoadMore(null);
   }

   /**
    * Full bind; the view's setTitle and setCount reject null, so title and count must hold
    * non-null strings here.
    */
   public final void bindTo(HomeTemplateTitleView view) {
      view.setClickListener(clickListener);
      view.setHasMore(this.hasMore);
      view.setTitle(title);
      view.setLoadMore(loadMore);
      view.setCount(count);
      view.setBadge(badge);
   }

   @Override public String toString() {
      return "HomeTemplateTitleItemViewModel_{"
          + "title_String=" + title
          + ", count_String=" + count
          + ", hasMore_Boolean=" + hasMore
          + ", badge_String=" + badge
          + ", clickListener_OnClickListener=" + clickListener
          + "}" 
          + super.toString();
   }

   @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof HomeTemplateTitleItemModel)) return false;
      if (!super.equals(o)) return false;

      HomeTemplateTitleItemModel that = (HomeTemplateTitleItemModel) o;

      if (title != null ? !title.equals(that.title) : that.title != null) return false;
      if (count != null ? !count.equals(that.count) : that.count != null) return false;
      if (hasMore != that.hasMore) return false;
      if (badge != null ? !badge.equals(that.badge) : that.badge != null) return false;
      // Callbacks count only by null-ness in equals and hashCode, matching how the partial bind
      // treats them.
      if ((clickListener == null) != (that.clickListener == null)) return false;
      if ((loadMore == null) != (that.loadMore == null)) return false;

      return true;
   }

   @Override public int hashCode() {
      // Mixes the same fields as equals, and the callbacks add 1 or 0, so a model whose hash
      // changes after being added fails the bind-time validation.
      int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
      result = 31 * (result + (title != null ? title.hashCode() : 0));
      result = 31 * (result + (count != null ? count.hashCode() : 0));
      result = 31 * (result + (hasMore ? 1 : 0));
      result = 31 * (result + (badge != null ? badge.hashCode() : 0));
      result = 31 * (result + (clickListener != null ? 1 : 0));
      result = result + (loadMore != null ? 1 : 0);
      return result;
   }
}
