/*
 * Epoxy model for the generate-more row; GenerateMoreView is built in code instead of from a
 * layout resource. bind copies numMore, pro and clickListener onto the view. It copies all three
 * at once, or only those that differ when the previous model was of this type. handlePostBind then
 * turns that view state into the text, the icon visibility and the click handling. equals and
 * hashCode look only at whether the click listener is null, so two models differing only in their
 * non-null listeners count as equal.
 */
package ixvelio.app.valvotec.screen.backgroundgeneration;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import binding.SearchBarBinding;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import gg.ViewExtensions;
import ixvelio.app.valvotec.R;

public final class GenerateMoreViewModel extends EpoxyModel implements GeneratedModel {

    public int numMore = 0;

    public boolean pro = false;

    public View.OnClickListener clickListener = null;

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object o, int position) {
        GenerateMoreView view = (GenerateMoreView) o;
        // Epoxy's check that the model was not changed after it was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object o, int position) {
        GenerateMoreView view = (GenerateMoreView) o;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        SearchBarBinding binding = view.binding;
        String s = String.valueOf(view.numMore);
        TextView index = (TextView) binding.trailingView;
        // The count is formatted into generate_s_more as a string; for example, numMore 5 is
        // passed as "5".
        String string = view.getContext().getString(R.string.generate_s_more, s);
        index.setText(string);
        View genMore = (ImageView) binding.leadingIcon;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(genMore, "icGenmorePro");
        // 8 is View.GONE and 0 is View.VISIBLE, so the icon is hidden when pro is true.
        int visibility = view.pro ? 8 : 0;
        genMore.setVisibility(visibility);
        // The lambda reads view.clickListener only when a click happens. A listener set later by
        // bind or cleared by unbind takes effect without re-registering, and with no listener a
        // click does nothing.
        ViewExtensions.setOnClick(view, v -> {
            if (view.clickListener != null) view.clickListener.onClick(v);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public final void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View view = new GenerateMoreView(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row is full width and as tall as its
        // content.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
        view.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public final void bind(Object o, EpoxyModel previouslyBoundModel) {
        GenerateMoreView generateMoreView = (GenerateMoreView) o;
        boolean equal;
        if (!(previouslyBoundModel instanceof GenerateMoreViewModel)) {
            generateMoreView.setClickListener(clickListener);
            generateMoreView.setPro(pro);
            generateMoreView.setNumMore(numMore);
        } else {
            // Only the listener's nullness is compared, so replacing one non-null listener with
            // another leaves the view's listener as it was.
            if (clickListener == null) {
                equal = true;
            } else {
                equal = false;
            }
            if (equal != (((GenerateMoreViewModel)previouslyBoundModel).clickListener == null) ) {
                generateMoreView.setClickListener(clickListener);
            }
            if (pro != ((GenerateMoreViewModel)previouslyBoundModel).pro) {
                generateMoreView.setPro(pro);
            }
            if (numMore != ((GenerateMoreViewModel)previouslyBoundModel).numMore) {
                generateMoreView.setNumMore(numMore);
            }
        }

    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GenerateMoreViewModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        GenerateMoreViewModel otherModel = (GenerateMoreViewModel) other;
        otherModel.getClass();
        if (numMore != ((GenerateMoreViewModel)other).numMore) {
            return false;
        }
        if (pro != ((GenerateMoreViewModel)other).pro) {
            return false;
        }
        // Listeners match when both are null or both are non-null, which keeps this consistent
        // with the 0/1 listener term in hashCode.
        if (clickListener == null && otherModel.clickListener != null ||
            clickListener != null && otherModel.clickListener == null) {
            return false;
        }
        return true;
    }

    @Override
    public final void bind(Object o) {
        GenerateMoreView generateMoreView = (GenerateMoreView) o;
        generateMoreView.setClickListener(clickListener);
        generateMoreView.setPro(pro);
        generateMoreView.setNumMore(numMore);
    }

    @Override
    public final int hashCode() {
        // Example: with super.hashCode() 0, numMore 2, pro true and a listener set, the result is
        // (2*31+1)*31+1 = 1954.
        return ((31 * (31 * (31 * (31 * (31 * super.hashCode())))) + numMore) * 31 + (pro ? 1 : 0)) * 31
                + (clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout()
    {
        // buildView creates the view in code, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, so the row fills the full grid width.
        return totalSpanCount;
    }

    @Override
    public final int getViewType()
    {
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public final void unbind(Object o) {
        ((GenerateMoreView) o).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "BackgroundGenerationGenMoreViewModel_{numMore_Int=" + numMore +
                ", pro_Boolean=" + pro +
                ", clickListener_OnClickListener=" + clickListener +
                "}" + super.toString();
    }
}
