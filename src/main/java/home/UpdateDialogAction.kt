/*
 * Supplies the label and the confirm behaviour of one optional-update dialog button, picked by
 * index.
 */
package home

import android.app.Dialog
import app.dialog.DialogAction
import base.ForceUpdateAction
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.home.MainActivity

/** The optional-update dialog's buttons: 0 "Update" opens the store page, 1 "Later" only closes. */
class UpdateDialogAction(val activity: MainActivity, val index: Int) : DialogAction {
    override fun getLabel(): String =
        activity.getString(if (index == 0) R.string.common_update else R.string.common_later)

    override fun onConfirm(dialog: Dialog?) {
        // Index 0 reuses ForceUpdateAction's confirm with the same dialog; any other index does
        // nothing on confirm.
        if (index == 0) ForceUpdateAction(activity, null).onConfirm(dialog)
    }
}
