// Compose UI's UriHandler under the minified name app/semantics/DeferredAction casts to, and u0_2 for
// its Android implementation (AndroidUriHandler keeps its context private): u0_2 opens a URI in the
// activity that views it.
package androidx.compose.ui.platform

import android.content.Context
import android.content.Intent
import android.net.Uri

typealias a2_2 = UriHandler

class u0_2(@JvmField val a: Context) : UriHandler {
    override fun openUri(uri: String) {
        a.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }
}
