/*
 * Epoxy model that creates a TemplateListItemView in code and binds a template, a grid column
 * string and a click listener to it. setProps records which required properties are set, and addTo
 * rejects the model when item or gridCol is missing. Rebinding against a previous model of this
 * type calls only the setters whose values differ. equals and hashCode use the same three
 * properties, so the controller's diffing agrees with what bind updates.
 */
package template;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;

import java.util.BitSet;

import ixvelio.app.valvotec.data.template.Template;


public final class TemplateListItemViewModel extends EpoxyModel
        implements GeneratedModel {
    /**
     * Bit 0 stands for item and bit 1 for gridCol, as checked in addTo; bits 2 and 3 are not read
     * here.
     */
    public final BitSet setProps = new BitSet(4);
    public Template item;
    public String gridCol;
    public View.OnClickListener clickListener = null;

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
        // Throws if the model was mutated after being added to the controller, since diffing
        // relies on its state staying fixed.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        TemplateListItemView view = (TemplateListItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // bindTemplate runs after the setters from bind, so it sees the final values.
        view.bindTemplate();
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The checks run after the model is added; a missing gridCol is reported before a missing
        // item.
        if (!setProps.get(1)) {
            throw new IllegalStateException("A value is required for setGridCol");
        }
        if (!setProps.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        TemplateListItemView templateListItemView = new TemplateListItemView(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height taken from
        // content.
        templateListItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return templateListItemView;
    }

    @Override
    public final void bind(Object object) {
        TemplateListItemView view = (TemplateListItemView) object;
        view.setClickListener(clickListener);
        view.setGridCol(gridCol);
        // loadMore is always cleared, since this model has no such property.
        view.setLoadMore(null);
        view.setItem(item);
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        TemplateListItemView view = (TemplateListItemView) object;
        if (!(previousModel instanceof TemplateListItemViewModel)) {
            view.setClickListener(clickListener);
            view.setGridCol(gridCol);
            view.setLoadMore(null);
            view.setItem(item);
            return;
        }
        TemplateListItemViewModel that = (TemplateListItemViewModel) previousModel;
        // A listener is rebound only when it changes between null and non-null; equals compares
        // listeners the same way.
        if ((clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(clickListener);
        }
        if ((gridCol != null) ? !gridCol.equals(that.gridCol) : (that.gridCol != null)) {
            view.setGridCol(gridCol);
        }
        if ((item != null) ? !item.equals(that.item) : that.item != null) {
            view.setItem(item);
        }
    }

    @Override
    public final void unbind(Object object) {
        TemplateListItemView view = (TemplateListItemView) object;
        // Clears the listener and loadMore so a recycled view holds no callback from this model.
        view.setClickListener(null);
        view.setLoadMore(null);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TemplateListItemViewModel)) return false;
        if (!super.equals(o)) return false;
        TemplateListItemViewModel that = (TemplateListItemViewModel) o;
        if ((item != null) ? !item.equals(that.item) : that.item != null) return false;
        if ((gridCol != null) ? !gridCol.equals(that.gridCol) : that.gridCol != null) return false;
        if ((clickListener == null) != (that.clickListener == null)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // super.hashCode is multiplied by 31 five times, then item, gridCol and a 1 or 0 for the
        // listener's presence are folded in.
        int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
        result = 31 * (result + (item != null ? item.hashCode() : 0));
        result = 31 * (result + (gridCol != null ? gridCol.hashCode() : 0)) + (clickListener != null ? 1 : 0);
        result = 31 * result + 0;
        return result;
    }

    @Override
    public final String toString() {
        return "TemplateListItemViewModel_{" +
                "item_Template=" + item +
                ", gridCol_String=" + gridCol +
                ", clickListener_OnClickListener=" + clickListener +
                "}" + super.toString();
    }

    @Override
    public final int getDefaultLayout() {
        // Views come from buildView, so asking for a layout resource id throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int getSpanSize(int width, int position, int itemCount) {
        // The span equals the full span count, so each item fills a whole grid row.
        return width;
    }
}
