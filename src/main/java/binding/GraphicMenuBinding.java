/*
 * Binds the graphic sub menu, a LinearLayout root that holds one Epoxy list for categories and one
 * for items. inflate builds the layout without a parent, checks that both lists exist and creates
 * a variant 2 binding. The other constructor stores whatever variant it is given. The variant
 * decides which stored view getRoot returns.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.valvotec.R;
import v4.ViewBinding;
import views.ViewFinder;

public final class GraphicMenuBinding implements ViewBinding {
    public final View secondaryView;

    public final View containerView;
    public final View primaryView;
    public final int variant;

    public GraphicMenuBinding(View view, View view2, View view3, int variant) {
        this.variant = variant;
        this.primaryView = view;
        this.secondaryView = view2;
        this.containerView = view3;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must add getRoot to its
     * own hierarchy. If rcv_category is found but rcv_list is not, the exception names rcv_list.
     */
    public static GraphicMenuBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.editor_sub_menu_graphic_fragment, null, false);
        int missingId = R.id.rcv_category;
        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) ViewFinder.findChildViewById(R.id.rcv_category, root);
        if (epoxyRecyclerView != null) {
            missingId = R.id.rcv_list;
            EpoxyRecyclerView epoxyRecyclerView2 = (EpoxyRecyclerView) ViewFinder.findChildViewById(R.id.rcv_list, root);
            if (epoxyRecyclerView2 != null) {
                // The root is cast to LinearLayout here, so a layout with any other root type
                // fails with ClassCastException before a binding exists.
                return new GraphicMenuBinding((LinearLayout) root, epoxyRecyclerView, epoxyRecyclerView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Casts primaryView to ConstraintLayout whatever the variant, so it only applies to bindings
     * whose first constructor argument was a ConstraintLayout.
     */
    public final ConstraintLayout getRootLayout() {
        int variant = this.variant;
        View view = this.primaryView;
        switch (variant) {
            case 0:
                return (ConstraintLayout) view;
            default:
                return (ConstraintLayout) view;
        }
    }

    @Override
    public View getRoot() {
        // The inflate path (variant 2) keeps its root in containerView, the others in primaryView.
        return variant == 2 ? containerView : primaryView;
    }

    /**
     * Fixes the variant at 2, with the category list in primaryView and the item list in
     * secondaryView.
     */
    public GraphicMenuBinding(LinearLayout linearLayout, EpoxyRecyclerView epoxyRecyclerView, EpoxyRecyclerView epoxyRecyclerView2) {
        this.variant = 2;
        this.containerView = linearLayout;
        this.primaryView = epoxyRecyclerView;
        this.secondaryView = epoxyRecyclerView2;
    }
}
