/*
 * Requests home categories for templateId from the repository API, passing null second.
 */
package app.core

class FetchTemplateResultSuspend(private val repository: TemplateRepository, private val templateId: String) {
    suspend operator fun invoke() = repository.api.getHomeCategories(templateId, null)
}
