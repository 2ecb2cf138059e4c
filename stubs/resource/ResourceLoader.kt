// Stand-in for Compose desktop's class-path ResourceLoader (not served for Android) that
// resource/LoadResourceReference refers to: opens a resource from the class path.
package resource

import java.io.FileNotFoundException
import java.io.InputStream

object ResourceLoader {
    fun loadResource(path: String): InputStream =
        ResourceLoader::class.java.classLoader?.getResourceAsStream(path)
            ?: throw FileNotFoundException("Resource $path not found")
}
