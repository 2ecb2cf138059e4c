/*
 * Template categories come from the remote config; entries that are not HomeTemplateCategory are
 * skipped, and null items add nothing.
 */
package app.valvotec.developer

import androidx.lifecycle.ViewModel
import app.core.RemoteConfigManager
import ixvelio.app.valvotec.data.HomeTemplateCategory

/** The optimize screen's list: every template of the home's template set, once each, in category order. */
class TemplateOptimizeViewModel : ViewModel() {
    /**
     * distinctBy keeps the first occurrence of each id.
     */
    suspend fun loadList(): List<TemplateOptimize> =
        RemoteConfigManager.getMigrateTemplates().filterIsInstance<HomeTemplateCategory>()
            .flatMap { it.items.orEmpty() }.distinctBy { it.id }.map(::TemplateOptimize)
}
