/*
 * Constraint layout for a template section header. It inflates its layout and requires three
 * children: the more arrow, the title text and the badge image, kept together in one binding. Its
 * fields only hold state, which the title model's post-bind step reads to fill the binding and
 * call loadMore. Title and count start as empty strings and their setters reject null, while
 * badge, listener and loadMore may be null.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import am.ViewFinder;
import functions.LoadMoreListener;
import binding.HomeTemplateTitleViewBinding;
import ixvelio.app.valvotec.R;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTemplateTitleView extends ConstraintLayout {

  public final HomeTemplateTitleViewBinding binding;
  public LoadMoreListener loadMore;
  public String title;
  public String count;
  public String badge;
  public View.OnClickListener clickListener;
  public boolean hasMore;

  public HomeTemplateTitleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.home_template_title_view, this);
    // missingId follows the child currently being looked up, so the exception names the first
    // missing one; for example, if iv_more exists but title does not, it reports title.
    int missingId = R.id.iv_more;
    ImageView ivMore = (ImageView) ViewFinder.findChildViewById(R.id.iv_more, this);
    if (ivMore != null) {
      missingId = R.id.title;
      TextView titleView = (TextView) ViewFinder.findChildViewById(R.id.title, this);
      if (titleView != null) {
        missingId = R.id.tv_badge;
        ImageView tvBadge = (ImageView) ViewFinder.findChildViewById(R.id.tv_badge, this);
        if (tvBadge != null) {
          this.binding = new HomeTemplateTitleViewBinding(this, ivMore, titleView, tvBadge);
          // Empty-string defaults keep getTitle and getCount non-null before the first bind.
          title = "";
          count = "";
          return;
        }
      }
    }

    // Reached only when one of the three lookups returned null.
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public String getBadge() {
    return this.badge;
  }

  public View.OnClickListener getClickListener() {
    return this.clickListener;
  }

  public String getCount() {
    return count;
  }

  public boolean getHasMore() {
    return this.hasMore;
  }

  public LoadMoreListener getLoadMore() {
    return this.loadMore;
  }

  public String getTitle() {
    return title;
  }

  public void setBadge(String badge) {
    this.badge = badge;
  }

  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public void setCount(String count) {
    // Null is rejected with an exception, keeping count non-null at all times.
    Intrinsics.checkNotNullParameter(count, "<set-?>");
    this.count = count;
  }

  public void setHasMore(boolean hasMore) {
    this.hasMore = hasMore;
  }

  public void setLoadMore(LoadMoreListener loadMore) {
    this.loadMore = loadMore;
  }

  public void setTitle(String title) {
    // Null is rejected, so the post-bind step always has a non-null title to set on the text view.
    Intrinsics.checkNotNullParameter(title, "<set-?>");
    this.title = title;
  }
}
