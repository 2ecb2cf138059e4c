/*
 * Handles the custom size dialog's two buttons. Kind 0 closes the dialog and logs a cancel event.
 * Any other kind closes it, parses the width and height fields into an AspectRatio, posts that as
 * a fragment result under CUSTOM_SIZE_REQUEST and logs an apply event.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import ixvelio.app.valvotec.data.template.AspectRatio

class CustomSizeClickHandler(val fragment: CustomSizeDialogFragment, val kind: Int) :
    Function1<View, Unit> {

    fun onClick(view: View) {
        when (kind) {
            0 -> { // Cancel button
                // dismissAllowingStateLoss lets the click close the dialog even if its state has
                // already been saved.
                fragment.dismissAllowingStateLoss()
                fragment.viewModel.cancelEvent().log()
            }
            else -> { // Apply button
                fragment.dismissAllowingStateLoss()
                // toInt throws on empty or non-numeric text, so this path depends on Apply being
                // enabled only after both fields have validated.
                val width = (fragment.binding.wEdt as EditText).text.toString().toInt()
                val height = fragment.binding.hEdt.text.toString().toInt()
                val ratio = AspectRatio(width, height)
                fragment.setFragmentResult(
                    CustomSizeDialogFragment.CUSTOM_SIZE_REQUEST,
                    bundleOf("data" to ratio)
                )
                // The event name is the tracker's screenName followed by "_CLICK_APPLY"; a
                // screenName of "X" gives "X_CLICK_APPLY".
                val name = "${fragment.viewModel.screenName}_CLICK_APPLY"
                val bundle = Bundle()
                lb.Analytics.instance().client.zzy(name, bundle)
            }
        }
    }

    override fun invoke(p1: View) {
        onClick(p1)
    }
}
