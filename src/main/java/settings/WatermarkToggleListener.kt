/*
 * Each check change writes the new state straight away with apply, so the write is asynchronous.
 * It goes to the same file that PrefsUtils.prefs() opens.
 */
package settings

import android.content.Context
import android.widget.CompoundButton
import appcontext.AppContext

/** Stores the watermark switch as "enable_watermark" in the "snap_edit" preferences. */
class WatermarkToggleListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        AppContext.get().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            .edit().putBoolean("enable_watermark", isChecked).apply()
    }
}
