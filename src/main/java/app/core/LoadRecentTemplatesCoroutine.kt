/*
 * Returns the recent templates from RemoteTemplateSource.readRecentTemplates, which sorts them
 * newest first and yields an empty list on any failure.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import ixvelio.app.valvotec.data.template.Template

/**
 * Load recent templates.
 */
class LoadRecentTemplatesCoroutine(private val store: RemoteTemplateSource) :
    suspend (CoroutineScope) -> List<Template> {
    override suspend fun invoke(scope: CoroutineScope): List<Template> {
        return RemoteTemplateSource.readRecentTemplates(store)
    }
}
