/*
 * The Epoxy model behind one recent-project card, plus a builder DSL that adds it to a controller.
 * Each setter calls onMutation before storing its value. bind copies that state into the view,
 * wires the item, more-icon and checkbox clicks, then starts the thumbnail load. equals and
 * hashCode decide whether Epoxy rebinds the card.
 */
package ixvelio.app.valvotec.screen.home.view

import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import coil.load

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector

import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.home.project.thumbnailCacheFile

/**
 * Epoxy model of one recent project, shown by a RecentTemplateItemView: the project's thumbnail
 * (its thumbnail URL, else the cached thumbnail file), the checkbox in select mode and the "more"
 * icon. A click on the item, the checkbox or the more icon goes to [click] with the clicked view.
 */
class ProjectItemViewModel : EpoxyModel<RecentTemplateItemView>() {
    private var template: Template? = null
    private var selected = false
    private var selectMode = false
    private var label = ""
    private var click: ((View) -> Unit)? = null

    /**
     * Every setter calls onMutation first, so Epoxy can reject changes to a model it already
     * holds.
     */
    fun template(template: Template) = apply { onMutation(); this.template = template }
    fun isSelected(isSelected: Boolean) = apply { onMutation(); selected = isSelected }
    fun isSelectMode(isSelectMode: Boolean) = apply { onMutation(); selectMode = isSelectMode }
    /**
     * label only takes part in equals and hashCode; bind does not read it.
     */
    fun transLabel(transLabel: String) = apply { onMutation(); label = transLabel }
    fun click(click: (View) -> Unit) = apply { onMutation(); this.click = click }

    /**
     * Built in code with full width and wrapped height; -1 and -2 are MATCH_PARENT and
     * WRAP_CONTENT.
     */
    override fun buildView(parent: ViewGroup): View =
        RecentTemplateItemView(parent.context).apply { layoutParams = ViewGroup.MarginLayoutParams(-1, -2) }

    /**
     * Throws because the view always comes from buildView and there is no layout resource to name.
     */
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    // 0 lets Epoxy give the model class its own view type.
    override fun getViewType(): Int = 0

    override fun bind(view: RecentTemplateItemView) {
        // A model without a template binds nothing, so the recycled view keeps whatever it showed
        // before.
        val item = template ?: return
        view.item = item
        view.selectMode = selectMode
        view.templateSelected = selected
        // The listener reads click at tap time, so it calls the model's current click rather than
        // a copy.
        view.clickListener = View.OnClickListener { click?.invoke(it) }
        view.updatePreviewLayout()
        view.binding.apply {
            checkbox.isVisible = selectMode
            checkbox.isSelected = selected
            ivMore.isVisible = !selectMode
            // 1 forwards an item click, 2 a click on the more icon, 3 toggles the checkbox first.
            view.setOnClickListener { ItemClickLambda(view, 1)(it) }
            ivMore.setOnClickListener { ItemClickLambda(view, 2)(it) }
            checkbox.setOnClickListener { ItemClickLambda(view, 3)(it) }
            // Prefers the optimised thumbnail URL. When it is null, the card falls back to the
            // template's cache file, the same file TemplateImageHelper.loadThumbnail writes.
            val data: Any = item.getOptimizeThumbnailUrl() ?: thumbnailCacheFile(item.getCacheThumbnailName())
            viewThumbnail.load(data) {
                // The callbacks are built anew on each bind, so they refer to the view being bound
                // now.
                listener(SwitchingCallbackAdapter(ItemClickLambda(view, 0), ThumbnailLoadCallback(view, 1), ThumbnailLoadCallback(view, 0), 2))
            }
        }
    }

    /**
     * Compares super's id and layout plus the shown state. click is left out, so a new lambda
     * alone does not make Epoxy rebind.
     */
    override fun equals(other: Any?): Boolean =
        other is ProjectItemViewModel && super.equals(other) && template == other.template &&
            selected == other.selected && selectMode == other.selectMode && label == other.label

    override fun hashCode(): Int =
        31 * (31 * (31 * (31 * super.hashCode() + template.hashCode()) + selected.hashCode()) + selectMode.hashCode()) + label.hashCode()
}

/** Adds a [ProjectItemViewModel] set up by [modelInitializer] to the controller. */
inline fun ModelCollector.projectItemView(modelInitializer: ProjectItemViewModel.() -> Unit) {
    // Epoxy requires an id on every model it holds, so the initializer must set one.
    add(ProjectItemViewModel().apply { modelInitializer() })
}
