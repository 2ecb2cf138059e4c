/*
 * Shows a bottom sheet that previews a template and asks the user to confirm. The template is read
 * from the fragment arguments under "data" and must be present, because onViewCreated dereferences
 * it with !!. onCreateView fills the public binding that the click handlers read later.
 * onViewCreated wires the close and try-now handlers, gives a kind-2 handler to the thumbnail
 * loader, sizes the preview to the template's aspect ratio and expands the sheet. Hiding the sheet
 * dismisses the fragment.
 */
package app.dialog

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.imageview.ShapeableImageView
import display.DensityUtils
import clicks.setOnSafeClick
import binding.BackgroundConfirmDialogBinding as SliderPanelBinding
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.home.view.TemplateImageHelper

class BackgroundConfirmDialogFragment : BottomSheetDialogFragment() {

    private val template: Template? by extensions.argument(null, "data")

    /**
     * Public and lateinit because BackgroundConfirmClickHandler reaches imBg through it, and
     * reading it before onCreateView throws.
     */
    lateinit var binding: SliderPanelBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the sheet with the ActionSheetStyle theme rather than the default bottom sheet
        // theme.
        return BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SliderPanelBinding.inflate(inflater)
        dialog?.window?.setGravity(Gravity.BOTTOM) // show at bottom

        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.ivClose as TextView).setOnSafeClick(BackgroundConfirmClickHandler(this, 0)) //  close
        (binding.btnTryNow as TextView).setOnSafeClick(BackgroundConfirmClickHandler(this, 1)) //  try now
        // Full physical screen width in pixels from the system resources, passed as the target
        // width for the thumbnail.
        val width = Resources.getSystem().displayMetrics.widthPixels
        TemplateImageHelper.loadThumbnail(
            binding.imBg as ShapeableImageView, template!!, width, BackgroundConfirmClickHandler(this, 2)
        )
        // Update view size base on template aspect ratio
        val imBg: View = binding.imBg as ShapeableImageView
        val layoutParams = (imBg.layoutParams as ConstraintLayout.LayoutParams)
        val aspectRatio = template!!.aspectRatio
        // Builds a ConstraintLayout ratio string; for example, a 4 by 3 template gives "4:3", so
        // the preview height follows its width.
        layoutParams.dimensionRatio = "${aspectRatio.width}:${aspectRatio.height}"
        // Reassigning layoutParams requests a new layout, so the new ratio takes effect.
        imBg.layoutParams = layoutParams
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED

        (dialog as BottomSheetDialog).behavior.peekHeight = DensityUtils.dpToPx(600f)
        val behavior = (dialog as BottomSheetDialog).behavior
        // Register the bottom sheet callback only once
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A swipe down to the hidden state dismisses the fragment instead of leaving it
                // attached with an invisible sheet.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) dismiss()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
        // addBottomSheetCallback adds a callback only once.
        behavior.addBottomSheetCallback(callback)
    }

    companion object {
        /**
         * Result key for the try-now click. The caller must listen on the parent fragment manager
         * with this exact string.
         */
        const val SIGN_BACKGROUND_CONFIRM_REQUEST = "BackgroundGenerationConfirmDialogFragment"
    }
}
