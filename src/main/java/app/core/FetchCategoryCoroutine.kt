package app.core

/**
 * Fetch a single home category page via the API.
 */
class FetchCategoryCoroutine(
    private val repository: TemplateRepository,
    private val key: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // The second argument is always null; the caller casts the untyped result.
        return repository.api.searchHomeCategories(key, null)
    }
}
