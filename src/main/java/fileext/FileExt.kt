/*
 * Tells whether a file or directory exists at the given path.
 */
package fileext

import java.io.File

fun isFileExists(path: String): Boolean = File(path).exists()
