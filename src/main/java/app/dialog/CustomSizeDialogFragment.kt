/*
 * Presents a non-cancelable dialog where the user enters a width and a height. onStart sizes the
 * window, and onViewCreated wires Cancel and Apply to CustomSizeClickHandler and attaches two
 * DimensionTextWatcher instances to each field. Apply starts disabled, and updateApplyState
 * enables it only when SizeValidator accepts both field texts. The handlers reach the inputs and
 * the tracker through the public binding and viewModel.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import display.DensityUtils
import clicks.setOnSafeClick
import binding.CustomSizeBinding
import app.di2.SizeValidator
import ixvelio.app.valvotec.R

class CustomSizeDialogFragment : DialogFragment() {

    lateinit var binding: CustomSizeBinding

    var trackingPrefix: String by util.arg("RESIZE", "trackingPrefix")

    /**
     * Created on first use; after that, the same tracker logs the launch, cancel and apply events.
     */
    val viewModel: CustomPopupTracker by lazy { CustomPopupTracker(this) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CustomSizeBinding.inflate(inflater)
        // Back presses and outside taps do not close the dialog, so only Cancel or Apply can close
        // it.
        isCancelable = false
        return binding.rootView
    }

    override fun onStart() {
        super.onStart()
        // A 32dp margin on each side; if dpToPx(32f) returns 64, a screen 1080px wide gives a
        // width of 1080 - 128 = 952px.
        val hMargin = DensityUtils.dpToPx(32f) * 2
        val width = (resources.displayMetrics.widthPixels - hMargin)
        dialog?.window?.setLayout(width, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        // The transparent window background means the window adds no backdrop of its own around
        // the inflated content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvApply.isEnabled = false
        val subtitle = getString(
            R.string.dialog_template_custom_size_message, 100, 4032
        )
        binding.subTitle.text = subtitle
        binding.tvCancel.setOnSafeClick(CustomSizeClickHandler(this, 0)) //  Cancel
        binding.tvApply.setOnSafeClick(CustomSizeClickHandler(this, 1)) //  Apply
        (binding.wEdt as EditText).addTextChangedListener(DimensionTextWatcher(this, 2))
        (binding.wEdt as EditText).addTextChangedListener(DimensionTextWatcher(this, 0))
        binding.hEdt.addTextChangedListener(DimensionTextWatcher(this, 3))
        binding.hEdt.addTextChangedListener(DimensionTextWatcher(this, 1))
        // Runs every time the view is created, including after recreation, so each of those runs
        // logs a launch event.
        viewModel.launchEvent().log()
    }

    companion object {
        const val CUSTOM_SIZE_REQUEST = "CustomSizeDialogFragment"
        const val KEY_ASPECT_RATIO = "data"

        // Apply is enabled only when both width and height are valid sizes
        @JvmStatic
        fun updateApplyState(fragment: CustomSizeDialogFragment) {
            val binding = fragment.binding
            // Both texts must pass, and && skips the height check when the width fails.
            val isValid = SizeValidator((binding.wEdt as EditText).text.toString()) &&
                SizeValidator(fragment.binding.hEdt.text.toString())
            binding.tvApply.isEnabled = isValid
        }
    }
}
