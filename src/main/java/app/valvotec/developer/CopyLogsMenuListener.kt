/*
 * Copies all AppLog entries to the clipboard as one plain-text clip on menu tap, then confirms
 * with a toast, using the activity as context.
 */
package app.valvotec.developer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.MenuItem
import android.widget.Toast
import com.karumi.dexter.R
import ixvelio.app.valvotec.screen.developer.DeveloperActivity
import ixvelio.app.valvotec.util.AppLog

class CopyLogsMenuListener(
    private val activity: DeveloperActivity
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        activity.apply {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(
                ClipData.newPlainText(
                    String.format("%s - version: %s", getString(R.string.app_name), 418),
                    AppLog.logs.joinToString("\n")
                )
            )
            Toast.makeText(this, "Logs were copied to the clipboard", Toast.LENGTH_SHORT).show()
        }
        return true
    }
}
