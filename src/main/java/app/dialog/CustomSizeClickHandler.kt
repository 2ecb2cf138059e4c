package app.dialog

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import fg.DensityUtils
import ixvelio.app.valvotec.data.template.AspectRatio

/**
 * Kind 0 cancels and kind 1 applies the custom size; any other kind also behaves as apply.
 */
class CustomSizeClickHandler(val fragment: CustomSizeDialogFragment, val kind: Int) :
    Function1<View, Unit> {

    fun onClick(view: View) {
        when (kind) {
            0 -> { // Cancel button
                fragment.dismissAllowingStateLoss()
                kotlin.jvm.internal.k_2.E(fragment.viewModel).a()
            }
            else -> { // Apply button
                // dismissAllowingStateLoss avoids a crash if the click lands after the host state
                // was saved.
                fragment.dismissAllowingStateLoss()
                // toInt throws on empty or non-numeric text, so Apply must stay disabled until
                // both fields pass SizeValidator.
                val width = (fragment.binding.wEdt as EditText).text.toString().toInt()
                val height = fragment.binding.hEdt.text.toString().toInt()
                val ratio = AspectRatio(width, height)
                DensityUtils.setFragmentResult(
                    bundleOf("data" to ratio),
                    CustomSizeDialogFragment.CUSTOM_SIZE_REQUEST,
                    fragment
                )
                // The event name is built from the view model's prefix, e.g. a "RESIZE" prefix
                // gives "RESIZE_CLICK_APPLY".
                val name = "${fragment.viewModel.eventPrefix()}_CLICK_APPLY"
                val bundle = Bundle()
                lb.a_2.a().a.zzy(name, bundle)
            }
        }
    }

    override fun invoke(p1: View) {
        onClick(p1)
    }
}
