package app.core

import kotlinx.coroutines.CoroutineScope
import ixvelio.app.valvotec.data.template.Template

/**
 * Adds a template to the front of the recent list:
 * read → remove existing by id → prepend with timestamp → save.
 */
class AddRecentTemplateCoroutine(
    private val store: RemoteTemplateSource,
    private val template: Template
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val recent = RemoteTemplateSource.readRecentTemplates(store).toMutableList()
        // Dropping any entry with the same id first keeps each template in the list once.
        recent.removeIf { t -> t.id == template.id }
        val modified = template.copy(updatedAt = System.currentTimeMillis())
        recent.add(0, modified)
        // The list is newest first, so with a cap of 10 an eleventh entry is dropped.
        store.saveRecentTemplates(recent.take(RemoteConfigManager.getHomeConfig().maxRecentProjects))
    }
}
