/*
 * Deletes every entry in the template cache directory whose name is not in keepNames, and does
 * nothing if the directory is missing.
 */
package app.core

import java.io.File

class CacheCleaner(private val cache: TemplateImageCache, private val keepNames: List<String>) {
    suspend operator fun invoke() {
        val directory = File(cache.getCacheDirectory())
        if (!directory.exists()) return

        // Matches are collected first and deleted only after the listing is walked.
        val children = mutableListOf<File>()
        directory.listFiles()!!.forEach {
            if (!keepNames.contains(it.name)) children.add(it)
        }
        children.forEach { it.deleteRecursively() }
    }
}
