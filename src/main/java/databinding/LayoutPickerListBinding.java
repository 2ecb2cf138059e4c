/*
 * Inflates one picker page and hands out its two lists: the category strip and the item grid
 * beneath it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.valvotec.R;
import v4.ViewBinding;

/** A picker page (R.layout.layout_picker_list): the category strip over the item grid. */
public final class LayoutPickerListBinding implements ViewBinding {
    public final View rootView;
    public final EpoxyRecyclerView rcvCategory;
    public final EpoxyRecyclerView rcvList;

    public LayoutPickerListBinding(View rootView, EpoxyRecyclerView rcvCategory, EpoxyRecyclerView rcvList) {
        this.rootView = rootView;
        this.rcvCategory = rcvCategory;
        this.rcvList = rcvList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutPickerListBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root has no layout params until the caller adds it
        // somewhere.
        View root = inflater.inflate(R.layout.layout_picker_list, null, false);
        // A missing id gives a null list field rather than an error.
        return new LayoutPickerListBinding(root, root.findViewById(R.id.rcvCategory), root.findViewById(R.id.rcvList));
    }
}
