/*
 * Shows recent projects in a two-column staggered grid through a ProjectController and runs its
 * select mode. setupViews wires the list, the click handlers, the select, select-all and delete
 * buttons, and a styled upgrade label. observeState passes each templatesFlow emission to
 * RecentProjectActionHandler with type 1. Select mode is kept in step across the menu visibility,
 * the view model's showNavigation flag, the select button text and the controller. A back press
 * leaves select mode before navigating. binding is assigned in onCreateView, and reading it
 * earlier throws.
 */
package ixvelio.app.valvotec.screen.home.project

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import binding.FragmentRecentProjectBinding
import dimens.DisplayUnits as DensityUtils
import extensions.onClick as clicks
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.valvotec.util.launchAndCollect
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.util.GradientBadgeSpan

class RecentProjectFragment : app.viewmodel.BaseFragment() {

    /**
     * Resolved lazily on first access, using the host activity's ViewModelStore and default
     * creation extras.
     */
    override val viewModel: RecentProjectViewModel by lazy { requireActivity().let { analytics.Analytics.resolveViewModel(RecentProjectViewModel::class, it.viewModelStore, it.defaultViewModelCreationExtras, null, utils.BooleanUtils.getScope(it), null) } }

    lateinit var binding: FragmentRecentProjectBinding

    val controller by lazy {
        ProjectController().apply {
            // Type 1 shows the duplicate/delete/edit popup beside the tapped view; type 0 receives
            // the selected count.
            onMoreClick = ProjectItemClickHandler(this@RecentProjectFragment, 1)
            onCheckChange = RecentProjectActionHandler(this@RecentProjectFragment, 0)
        }
    }

    override fun setupViews() {
        registerBackHandler()

        binding.rcvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Sets 16dp left and 4dp right padding and keeps the existing top and bottom padding.
        binding.rcvList.setPadding(
            DensityUtils.toPixels(16f),
            binding.rcvList.paddingTop,
            DensityUtils.toPixels(4f),
            binding.rcvList.paddingBottom
        )
        binding.rcvList.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.HORIZONTAL
            ).apply {
                setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_horizontal_12dp)!!)
            }
        )
        binding.rcvList.setItemSpacingDp(12)
        // Type 0 opens the tapped template in a coroutine on this fragment's lifecycleScope.
        controller.callback = ProjectItemClickHandler(this, 0)
        binding.rcvList.setController(controller)

        // Toggles select mode depending on whether the selection menu is shown
        binding.select.clicks {
            // A hidden menu means select mode is off, so the tap enters it; a visible menu means
            // the tap leaves it.
            setSelectMode(binding.layoutMenu.visibility != View.VISIBLE)
        }

        binding.selectAll.setOnCheckedChangeListener { _, isChecked ->
            controller.setAllSelected(isChecked)
        }

        binding.delete.clicks {
            // Passes the selection as it is at tap time; the action deletes those projects' cached
            // thumbnails and then shows a banner with their count.
            lifecycleScope.launch(block = DeleteProjectsAction(this, controller.currentSelectedList))
        }

        binding.tvUpgradePro.text = buildSpannedString {
            append(getString(R.string.upgrade_pro_text))
            // Character offsets are fixed: 6 to 13 bold black, 14 to 17 gradient badge. They only
            // fit if the string resource keeps these positions, and setSpan throws if the text is
            // shorter than 17. Flag 33 is SPAN_EXCLUSIVE_INCLUSIVE.
            setSpan(StyleSpan(Typeface.BOLD), 6, 13, 33)
            setSpan(ForegroundColorSpan(Color.BLACK), 6, 13, 33)
            setSpan(
                GradientBadgeSpan(
                    Color.parseColor("#45E8A4"),
                    Color.parseColor("#5E2AF4"),
                    DensityUtils.toPixels(56f),
                    DensityUtils.toPixels(21f)
                ),
                14,
                17,
                33
            )
        }
        binding.tvActionUpgradeProButton.clicks {
        }
    }

    fun setSelectMode(isSelectMode: Boolean) {
        // INVISIBLE rather than GONE keeps the menu's layout space while hidden.
        binding.layoutMenu.visibility = if (isSelectMode) View.VISIBLE else View.INVISIBLE
        // Delete is disabled on every mode change, both entering and leaving.
        binding.delete.isEnabled = false
        // Navigation is hidden while selecting and shown again when select mode ends.
        viewModel.showNavigation.update { !isSelectMode }
        binding.select.setText(if (isSelectMode) R.string.common_cancel else R.string.select)
        controller.setSelectMode(isSelectMode)
    }

    override fun observeState() {
        super.observeState()

        // Collection is tied to the view lifecycle, so it stops with the view.
        viewModel.templatesFlow.launchAndCollect(viewLifecycleOwner) { projects ->
            RecentProjectActionHandler(this, 1)(projects)
        }
    }

    override fun navigateBack() {
        // While the selection menu is visible, back only leaves select mode.
        if (binding.layoutMenu.visibility == View.VISIBLE) {
            setSelectMode(false)
        } else {
            super.navigateBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecentProjectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the adapter and drops pooled item views so the list holds no views past this
        // fragment's view.
        binding.rcvList.adapter = null
        binding.rcvList.recycledViewPool.clear()
        binding.rcvList.setRecycledViewPool(null)
        // Shows navigation again in case the view is destroyed while still in select mode.
        viewModel.showNavigation.update { true }
        super.onDestroyView()
    }
}
