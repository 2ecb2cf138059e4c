/*
 * Handles the home background dialog's buttons. Kind 0 dismisses the dialog. Any other kind posts
 * data=true under the "HomeBackgroundGenerationDialogFragment" result key on the parent fragment
 * manager and then dismisses it.
 */
package app.dialog

import android.view.View
import androidx.core.os.bundleOf

class HomeBackgroundClickHandler(val fragment: HomeBackgroundDialogFragment, val kind: Int) :
    Function1<View, Unit> {

    fun onClick(view: View) {
        when (kind) {
            0 -> { // Close button
                fragment.dismiss()
            }
            else -> { // Try it now button
                fragment.parentFragmentManager.setFragmentResult(
                    "HomeBackgroundGenerationDialogFragment",
                    bundleOf("data" to true),
                )
                fragment.dismiss()
            }
        }
    }

    override fun invoke(p1: View) {
        onClick(p1)
    }
}
