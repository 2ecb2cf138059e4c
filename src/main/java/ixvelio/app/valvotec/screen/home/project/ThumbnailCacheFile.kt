/*
 * Builds the path under the application's files directory and creates images/home_cache on every
 * call. The returned file's parent then exists even when the file itself does not.
 */
package ixvelio.app.valvotec.screen.home.project

import ixvelio.app.valvotec.ValvoTecApplication
import java.io.File

/**
 * The cached thumbnail of a project, files/images/home_cache/temp_<name>.png, where name is the
 * template's cache thumbnail name (the same file the home feed and the editor use).
 */
fun thumbnailCacheFile(name: String): File {
    val dir = File(ValvoTecApplication.instance.filesDir, "images/home_cache")
    dir.mkdirs()
    return File(dir, "temp_$name.png")
}

/** Deletes the file if it is there; true when it was deleted. */
fun File.deleteFile(): Boolean = exists() && delete()
