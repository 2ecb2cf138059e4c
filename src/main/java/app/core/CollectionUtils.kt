/*
 * Moves a file in a way that also works when source and target are on different volumes.
 */
package app.core

import java.io.File

/** The storage's file helpers that [moveFileTask] calls. */
object CollectionUtils {
    /** Moves [source] to [target] (replacing it); a rename where it can, else a copy and delete. */
    @JvmStatic
    fun moveFile(source: File, target: File) {
        // Creates any missing parent folders, so both the rename and the copy have a place to
        // write.
        target.parentFile?.mkdirs()
        if (target.exists()) target.delete()
        // renameTo returns false when, for example, the target is on another filesystem; the copy
        // and delete then take over.
        if (!source.renameTo(target)) {
            source.copyTo(target, overwrite = true)
            source.delete()
        }
    }
}
