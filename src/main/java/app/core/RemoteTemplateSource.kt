package app.core

import android.content.Context
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.valvotec.data.template.Template
import timber.log.Timber

/**
 * Recent-template persistence in a file under the app's files directory.
 */
class RemoteTemplateSource(val context: Context) {
    /**
     * The Gson instance is created on first use. It is also the lock that orders reads and writes
     * on this source.
     */
    val gson = lazy { Gson() }

    /**
     * Remove templates with the given IDs from the recent list and persist.
     *
     * - load existing via [readRecentTemplates] on the IO dispatcher
     * - filter out any template whose id is in [templateIds]
     * - persist the filtered list
     */
    suspend fun removeTemplates(templateIds: ArrayList<String>) {
        // The load runs on the IO dispatcher, so the file read never blocks the caller's thread.
        val existing = withContext(
            Dispatchers.IO,
            LoadRecentTemplatesCoroutine(this)
        ).toMutableList()
        val filtered = ArrayList<Template>()
        for (t in existing) {
            if (!templateIds.contains(t.id)) {
                filtered.add(t)
            }
        }
        // The list is saved even if no id matched, which rewrites the file with the same list.
        saveRecentTemplates(filtered)
    }

    /**
     * Writes [recentTemplates] as JSON to `recent_templates.txt`.
     *
     * Synchronized on the Gson instance; the file is overwritten and closed right away.
     */
    fun saveRecentTemplates(recentTemplates: List<Template>) {
        // This shares the lock with readRecentTemplates, so a read on this source never overlaps a
        // write.
        synchronized(gson.value) {
            try {
                // MODE_PRIVATE without append overwrites the file, so the whole list is rewritten
                // each time.
                val fos = context.openFileOutput(URI_RECENT_TEMPLATES, Context.MODE_PRIVATE)
                val writer = OutputStreamWriter(fos)
                writer.write(gson.value.toJson(recentTemplates))
                writer.close()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    companion object {
        /**
         * File name, relative to `Context.getFilesDir()`.
         */
        private const val URI_RECENT_TEMPLATES = "recent_templates.txt"

        /**
         * Reads the cached recent templates list.
         *
         * Open → read → deserialize runs under the lock on the Gson instance;
         * any failure yields an empty list.
         */
        fun readRecentTemplates(source: RemoteTemplateSource): List<Template> {
            synchronized(source.gson.value) {
                return try {
                    val input: InputStream = source.context.openFileInput(URI_RECENT_TEMPLATES)
                    val reader = InputStreamReader(input)
                    val buffer = BufferedReader(reader)
                    val sb = StringBuilder()
                    while (true) {
                        val line = buffer.readLine()
                        if (line == null) break
                        // Every line gets a leading newline; Gson ignores the extra whitespace.
                        sb.append("\n").append(line)
                    }
                    input.close()
                    val type = TemplateListType2().type
                    val remote: List<Template> = source.gson.value.fromJson(sb.toString(), type)
                    // Results are sorted newest first by updatedAt, whatever order the file holds.
                    remote.sortedByDescending { it.updatedAt }
                } catch (e: FileNotFoundException) {
                    Timber.tag("login activity")
                    Timber.d("File not found: $e")
                    emptyList()
                } catch (e: IOException) {
                    Timber.tag("login activity")
                    Timber.d("Can not read file: $e")
                    emptyList()
                } catch (e: Exception) {
                    // Any other failure, such as malformed JSON, also gives an empty list.
                    emptyList()
                }
            }
        }
    }
}
