// Stand-in for the app's adjust-list-to-filter conversion that app/editor/layer2/LayerImageApplyLambda
// calls (no file holds it): the filters of the adjustments moved from their defaults, in list order,
// as one group; null when none has a filter (opacity has none: it is drawn with the paint's alpha).
package app.editor.layer2

import filters.Filter
import filters.FilterNode
import ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment.AdjustmentConfig

internal fun List<AdjustmentConfig>.toFilter(): FilterNode? {
    val filters: MutableList<Filter> = filter { it.value != it.defaultValue }.mapNotNull { it.adjustment?.filter }.toMutableList()
    return if (filters.isEmpty()) null else FilterNode(filters)
}
