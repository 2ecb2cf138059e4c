// Stand-in for a minified class of Coil's zero-argument lambdas over a context
// (app/content/DispatchLambda): tag 0 is the image source's cache folder, the context's cache
// folder, made when missing.
package m5

import android.content.Context
import java.io.File

class x_2(private val context: Context, private val tag: Int) : () -> File {
    override fun invoke(): File = when (tag) {
        0 -> context.cacheDir.apply { mkdirs() }
        else -> throw UnsupportedOperationException("lambda body $tag is not in the tree")
    }
}
