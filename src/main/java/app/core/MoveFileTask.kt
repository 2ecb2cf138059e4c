/*
 * Moves a file between two category directories resolved by the cache. It returns the target File,
 * or the thrown exception wrapped in a Result.
 */
package app.core

suspend fun moveFileTask(scope: kotlinx.coroutines.CoroutineScope, storage: app.core.TemplateImageCache, fromPath: String, toPath: String): Result<java.io.File> {
    return scope.runCatching {
        val sourceFile = java.io.File(storage.getCategoryDirectory(fromPath, true))
        val targetFile = java.io.File(storage.getCategoryDirectory(toPath, false))
        app.core.CollectionUtils.moveFile(sourceFile, targetFile)
        targetFile
    }
}
