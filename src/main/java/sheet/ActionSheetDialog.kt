/*
 * Makes a bottom sheet dialog open fully expanded instead of at its peek height.
 */
package sheet

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A bottom sheet that opens fully expanded, so its action rows show at once. */
class ActionSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
    override fun onStart() {
        super.onStart()
        // Runs on every start, so a sheet shown again after being hidden also opens expanded.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
