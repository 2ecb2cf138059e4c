/*
 * Frame layout for the home search entry. It inflates its layout into itself, finds the
 * LinearLayout search_view and keeps both in a binding. It also stores a click listener that other
 * code can read back.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import am.ViewFinder;
import s7.HomeSearchItemBinding;
import ixvelio.app.valvotec.R;
import kotlin.jvm.internal.Intrinsics;

public final class HomeSearchItemView extends FrameLayout {

  public final HomeSearchItemBinding binding;
  public View.OnClickListener clickListener;

  public HomeSearchItemView(Context context) {
    // A null attribute set is passed, so no XML attributes are read and the view is meant to be
    // built from code.
    super(context, null);
    Intrinsics.checkNotNullParameter(context, "context");
    LayoutInflater.from(context).inflate(R.layout.home_search_item_view, this);
    LinearLayout searchView = (LinearLayout) ViewFinder.findChildViewById(R.id.search_view, this);
    // A layout without search_view aborts construction with the missing resource name in the
    // message.
    if (searchView == null) {
      String resourceName = getResources().getResourceName(R.id.search_view);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } else {
      this.binding = new HomeSearchItemBinding(this, searchView, 4);
    }
  }

  public final View.OnClickListener getClickListener() {
    return this.clickListener;
  }

  public final void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }
}
