/*
 * Describes one tab for Epoxy: the model holds an item, a selected flag and a click listener. It
 * copies them onto a TabItemView in bind, and handlePostBind pushes them from the view into its
 * child widgets. equals, hashCode and the diffing bind all compare the listener only by whether it
 * is present. Swapping one non-null listener for another therefore does not count as a change.
 * addTo refuses a model whose item flag in setFields is unset.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import binding.SearchBarBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TabItemViewModel extends EpoxyModel implements GeneratedModel {
    public TabItem item;
    public boolean itemSelected = false;
    /**
     * Holds three attribute flags, and only bit 0, the item, is checked (in addTo).
     */
    public final BitSet setFields = new BitSet(3);
    public WrappedEpoxyModelClickListener clickListener = null;

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object obj, int i) {
        TabItemView tabItemView = (TabItemView) obj;
        // Epoxy throws here if the model's state hash at position i differs from the one recorded
        // when the model was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePostBind(Object obj, int i) {
        TabItemView tabItemView = (TabItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        SearchBarBinding searchBarBinding = tabItemView.binding;
        ((ImageView) searchBarBinding.leadingIcon).setImageResource(tabItemView.getItem().iconRes);
        ((TextView) searchBarBinding.trailingView).setText(tabItemView.getItem().title);
        View view = searchBarBinding.content;
        Intrinsics.checkNotNullExpressionValue(view, "indicator");
        // 0 is View.VISIBLE and 8 is View.GONE, so the indicator shows only on the selected tab.
        view.setVisibility(tabItemView.itemSelected ? 0 : 8);
        boolean z = tabItemView.itemSelected;
        // Marking the root as selected lets selector drawables and colour lists in the layout
        // change with the selection.
        searchBarBinding.rootView.setSelected(z);
        // The listener stored by bind is attached to the whole tab view, not to one child.
        tabItemView.setOnClickListener(tabItemView.clickListener);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Bit 0 stands for the item, and a model added without it fails at once rather than at
        // bind time.
        if (!this.setFields.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object obj, EpoxyModel previousModel) {
        TabItemView tabItemView = (TabItemView) obj;
        // With no earlier TabItemViewModel to diff against, all three attributes are copied
        // without any comparison.
        if (!(previousModel instanceof TabItemViewModel)) {
            tabItemView.setClickListener(this.clickListener);
            tabItemView.setItemSelected(this.itemSelected);
            tabItemView.setItem(this.item);
            return;
        }
        TabItemViewModel tabItemViewModel = (TabItemViewModel) previousModel;
        WrappedEpoxyModelClickListener listener = this.clickListener;
        // This matches equals: the listener is reassigned only when exactly one of the old and new
        // listeners is null.
        if ((listener == null) != (tabItemViewModel.clickListener == null)) {
            tabItemView.setClickListener(listener);
        }
        boolean z = this.itemSelected;
        if (z != tabItemViewModel.itemSelected) {
            tabItemView.setItemSelected(z);
        }
        TabItem tabItem = this.item;
        TabItem tabItem2 = tabItemViewModel.item;
        // Null-safe comparison, so setItem is called only when the old and new items differ by
        // equals.
        if (tabItem != null) {
            if (!tabItem.equals(tabItem2)) {
                tabItemView.setItem(this.item);
            }
        } else if (tabItem2 != null) {
            tabItemView.setItem(this.item);
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TabItemViewModel) || !super.equals(obj)) {
            return false;
        }
        TabItemViewModel tabItemViewModel = (TabItemViewModel) obj;
        tabItemViewModel.getClass();
        TabItem tabItem = this.item;
        if (tabItem == null ? tabItemViewModel.item != null : !tabItem.equals(tabItemViewModel.item)) {
            return false;
        }
        // For listeners, only their presence is compared, never which listener it is.
        return this.itemSelected == tabItemViewModel.itemSelected && (this.clickListener == null) == (tabItemViewModel.clickListener == null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object obj) {
        TabItemView tabItemView = (TabItemView) obj;
        tabItemView.setClickListener(this.clickListener);
        tabItemView.setItemSelected(this.itemSelected);
        tabItemView.setItem(this.item);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        // The view is built in code, and -1 is MATCH_PARENT in both directions, so the tab fills
        // its cell.
        TabItemView tabItemView = new TabItemView(context, null);
        tabItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -1));
        return tabItemView;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        // The parent hash is scaled by 31^5 and then the three fields are folded in. Example:
        // parent part h, item hash 0, selected, listener present gives ((h+0)*31+1)*31+1 =
        // 961h+32.
        int hashCodeCombineHashes = super.hashCode() * 31 * 31 * 31 * 31 * 31;
        TabItem tabItem = this.item;
        return ((((hashCodeCombineHashes + (tabItem != null ? tabItem.hashCode() : 0)) * 31) + (this.itemSelected ? 1 : 0)) * 31) + (this.clickListener == null ? 0 : 1);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getDefaultLayout() {
        // Epoxy never uses a layout resource here, because buildView creates the view.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getSpanSize(int i, int position, int itemCount) {
        // i is the total span count, so each tab takes the full width of a grid row.
        return i;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getViewType() {
        // Every instance reports view type 0, so all tabs share one view pool.
        return 0;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(long j) {
        // Returns this typed model so that calls can be chained.
        super.id(j);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(Object obj) {
        TabItemView tabItemView = (TabItemView) obj;
        // Clears only the stored listener field, and the view's own click listener set in
        // post-bind stays as it is.
        tabItemView.setClickListener(null);
    }

    @Override
    public final String toString() {
        return "TabItemViewModel_{item_TabItem=" + this.item + ", itemSelected_Boolean=" + this.itemSelected
                + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }
}
