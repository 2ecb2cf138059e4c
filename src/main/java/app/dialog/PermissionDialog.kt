/*
 * Shows a permission prompt that cannot be cancelled, whose image, text and two action rows must
 * all be present in the inflated layout before a binding is built. onCreateView checks those views
 * in a fixed order, stores the binding, styles the window and returns the root. onViewCreated then
 * uses that binding to attach click listeners, so it runs only after onCreateView returned without
 * throwing. Each click goes to a PermissionClickListener, which receives this fragment and an int
 * code.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import binding.PermissionDialogBinding as SliderPanelBinding
import ixvelio.app.valvotec.R
import am.ViewFinder as ViewLookup

class PermissionDialog : DialogFragment() {
    private lateinit var binding: SliderPanelBinding

    /**
     * This stays null unless the caller assigns it before showing the dialog. As a plain property
     * it is not kept in saved state, so a recreated fragment starts with null again.
     */
    var callback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CenterDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_permission, null, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.imgPermission
        val imgPermission = ViewLookup.findChildViewById(R.id.imgPermission, view) as ImageView?
        if (imgPermission != null) {
            missingId = R.id.tvPermission
            val tvPermission = ViewLookup.findChildViewById(R.id.tvPermission, view) as TextView?
            if (tvPermission != null) {
                missingId = R.id.vCancel
                val vCancel = ViewLookup.findChildViewById(R.id.vCancel, view) as LinearLayout?
                if (vCancel != null) {
                    missingId = R.id.vGoSetting
                    val vGoSetting = ViewLookup.findChildViewById(R.id.vGoSetting, view) as LinearLayout?
                    if (vGoSetting != null) {
                        binding = SliderPanelBinding(
                            view as ConstraintLayout,
                            imgPermission,
                            tvPermission,
                            vCancel,
                            vGoSetting,
                            1
                        )
                        // For a shown DialogFragment the dialog already exists when onCreateView
                        // runs, so the rounded background reaches the window. The safe call skips
                        // this when the fragment is not shown as a dialog.
                        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
                        // Back press and outside touches are ignored, so the dialog closes only
                        // through the click listeners.
                        isCancelable = false
                        val variant = binding.variant
                        return when (variant) {
                            0 -> {
                                binding.container as ConstraintLayout
                            }
                            else -> {
                                binding.container as ConstraintLayout
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // The message names the first view id, in lookup order, that was not found.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each action logs its event and dismisses; only go to settings then runs the callback.
        (binding.accessory as View).setOnClickListener(PermissionClickListener(this, 0))

        binding.rootView.setOnClickListener(PermissionClickListener(this, 1))
    }

    companion object {
        const val defaultCode = 0
    }
}
