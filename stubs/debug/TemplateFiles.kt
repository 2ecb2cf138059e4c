// Stand-in for the developer screen's lookup of a local template file by name
// (app/factory/LazyFactory.ImageInfo prefers it to the remote uri): the file of that name in the
// template image cache (app.core.TemplateImageCache's folder and its category folders); a file
// that doesn't exist when none is there.
package debug

import appcontext.AppContext
import java.io.File

object TemplateFiles {
    fun fileFor(name: String?): File {
        val root = File(AppContext.get().filesDir, "images/template_cache")
        val fileName = name ?: ""
        return root.walkTopDown().firstOrNull { it.isFile && it.name == fileName } ?: File(root, fileName)
    }
}
