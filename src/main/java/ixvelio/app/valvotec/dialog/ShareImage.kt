package ixvelio.app.valvotec.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Offers the image at [uri] to other apps through the share sheet; a null uri shares nothing. */
fun Context.shareImageUrl(uri: Uri?) {
    if (uri == null) return
    val send = Intent(Intent.ACTION_SEND)
        .setType("image/*")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
