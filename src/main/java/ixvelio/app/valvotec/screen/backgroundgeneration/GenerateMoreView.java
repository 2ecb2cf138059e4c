/*
 * Frame layout for the row that offers to generate more backgrounds. The constructor inflates its
 * layout and binds the generate_more text, ic_genmore_pro icon and layout_genmore container into a
 * SearchBarBinding. numMore, pro and clickListener are plain state here: GenerateMoreViewModel's
 * bind writes them and its post-bind step reads them to update the views. The setters in this
 * class do not touch the views.
 */
package ixvelio.app.valvotec.screen.backgroundgeneration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.SearchBarBinding;
import ixvelio.app.valvotec.R;

public final class GenerateMoreView extends FrameLayout {

    public GenerateMoreView(Context context) {
        super(context, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.generate_background_more_item_view, this);
        // missingId follows the view currently being looked up, so the exception below names the
        // first absent child.
        int missingId = R.id.generate_more;
        TextView generateMore = (TextView) am.ViewFinder.findChildViewById(R.id.generate_more, this);
        if (generateMore != null) {
            missingId = R.id.ic_genmore_pro;
            ImageView icGenmorePro = (ImageView) am.ViewFinder.findChildViewById(R.id.ic_genmore_pro, this);
            if (icGenmorePro != null) {
                missingId = R.id.layout_genmore;
                LinearLayout layoutGenmore = (LinearLayout) am.ViewFinder.findChildViewById(R.id.layout_genmore, this);
                if (layoutGenmore != null) {
                    binding = new SearchBarBinding(this, generateMore, icGenmorePro, layoutGenmore, 3);
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns that id into its
        // resource name for the message.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * How many more backgrounds the "generate more" text announces.
     */
    public int numMore;

    /**
     * Whether the pro badge is hidden.
     */
    public boolean pro;

    public View.OnClickListener clickListener;

    public final SearchBarBinding binding;

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final int getNumMore() {
        return numMore;
    }

    public final void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public final void setNumMore(int numMore) {
        this.numMore = numMore;
    }

    public final void setPro(boolean pro) {
        this.pro = pro;
    }
}
