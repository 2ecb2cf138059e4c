/*
 * onConfirm opens the given link, or the store's market scheme when the link is missing, and falls
 * back to the store's web page when no activity handles that; the dialog is not dismissed here.
 */
package base

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.dialog.DialogAction
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.home.MainActivity

/** The forced-update dialog's only button: opens [url] (the app's store page when there is none). */
class ForceUpdateAction(val activity: MainActivity, val url: String?) : DialogAction {
    override fun getLabel(): String = activity.getString(R.string.common_update)

    override fun onConfirm(dialog: Dialog?) {
        // An empty url counts as missing, like null.
        val target = if (url.isNullOrEmpty()) "market://details?id=" + activity.packageName else url
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
        }
    }
}
