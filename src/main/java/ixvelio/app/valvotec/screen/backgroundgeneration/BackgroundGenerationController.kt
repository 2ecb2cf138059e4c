/*
 * An Epoxy controller that rebuilds its models whenever items, numGenMore, showGenMore or isPro
 * change. Each template becomes a two-column grid cell whose tap reaches the activity, followed by
 * an optional generate-more row.
 */
package ixvelio.app.valvotec.screen.backgroundgeneration

import android.view.View
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.valvotec.data.template.Template

/**
 * The results list of the AI background screen (written from its callers: updateProgress sets
 * numGenMore and showGenMore, RebuildOnChangeProperty rebuilds the models on each change): one
 * cell per template, then the "generate more" row while more styles remain.
 */
class BackgroundGenerationController(private val activity: BackgroundGenerationActivity) : EpoxyController() {

    var items: List<Template> by RebuildOnChangeProperty(ArrayList<Template>(), this, 0)

    var numGenMore: Int by RebuildOnChangeProperty(0, this, 1)

    var showGenMore: Boolean by RebuildOnChangeProperty(false, this, 2)

    /** A pro user's "generate more" row shows no PRO badge. */
    var isPro: Boolean by RebuildOnChangeProperty(false, this, 3)

    override fun buildModels() {
        items.forEach { template ->
            GenerateBackgroundItemViewModel().apply {
                // Ids come from the templates, so Epoxy matches cells across rebuilds instead of
                // recreating them.
                id(template.id)
                item = template
                gridCol = "2"
                assignedAttributes.set(0)
                assignedAttributes.set(1)
                // The cell hands itself over: its item is the current template (a retouch keeps the ids,
                // and the cell's bind keeps the listener it already has).
                clickListener = View.OnClickListener { activity.onResultClick((it as GenerateBackgroundItemView).item) }
            }.addTo(this)
        }
        // Hidden whenever showGenMore is false, whatever numGenMore holds.
        if (showGenMore) {
            GenerateMoreViewModel().apply {
                id("generate_more")
                // Capped at four: numGenMore 7 shows 4, and numGenMore 3 shows 3.
                numMore = minOf(4, numGenMore)
                pro = isPro
                // Each tap asks the activity for another batch.
                clickListener = View.OnClickListener { activity.generateMore() }
            }.addTo(this)
        }
    }
}
