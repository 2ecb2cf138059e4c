/*
 * Suspends on the repository API to fetch the template for templateId.
 */
package app.core

class FetchTemplateCoroutine(
    private val repository: TemplateRepository,
    private val templateId: String
) {

    suspend operator fun invoke() =
        repository.api.getTemplate(templateId)
}
