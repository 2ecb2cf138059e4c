/*
 * Shows an action sheet for choosing between a free and a pro option, and logs a launch analytics
 * event tagged with the service mode taken from the fragment arguments. It also keeps a sale badge
 * in step with the view model's sale percentage. onCreateView must set the binding before
 * onViewCreated wires the clicks, the event and the flow collection.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import binding.DownloadImageSelectionBinding
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import extensions.onSafeClick
import kotlinx.coroutines.flow.collectLatest
import lifecycle.collectFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import sheet.ActionSheetDialog
import sheet.BaseDialogFragment
import ixvelio.app.valvotec.R

class DownloadImageSelectionDialog : BaseDialogFragment() {
    private lateinit var binding: DownloadImageSelectionBinding
    private val viewModel by viewModel<DownloadViewModel>()

    /**
     * Falls back to an empty string when there are no arguments or no "BUNDLE_SERVICE" entry.
     */
    fun getServiceMode(): String =
        arguments?.getString("BUNDLE_SERVICE") ?: ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ActionSheetDialog(
            requireContext(), R.style.ActionSheetStyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.download_image_selection_dialog, null, false)
        binding = DownloadImageSelectionBinding.bind(root)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each listener gets this fragment and its own index: 0 for vFree and 1 for vPro.
        binding.vFree.setOnClickListener(DialogClickListener(this, 0))

        binding.vPro.setOnClickListener(DialogClickListener(this, 1))

        binding.icClose.onSafeClick {
            dismiss()
        }

        // Session and image ids are sent empty for this popup
        val params = Bundle()
        params.putString("session_id", "")
        params.putString("image_id", "")
        params.putAll(bundleOf("service_mode" to getServiceMode()))
        Firebase.analytics.logEvent("POPUP_SELECT_TIER_LAUNCH", params)

        collectFlow {
            viewModel.salePercentFlow.collectLatest {
                // A value of 0 hides the badge and 20 shows it, but the text is set either way.
                binding.tvSale.isVisible = it > 0
                binding.tvSale.text = getString(R.string.premium_plan_badge_sale, it)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
