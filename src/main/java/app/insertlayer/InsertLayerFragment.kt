/*
 * Runs a bottom-sheet picker that inserts or replaces a layer, using a row of tabs above a pager
 * that can't be swiped. A tab click stores an index in the shared view model, whose flow moves the
 * pager. The pager's page callback then stores the selected tab and refreshes the tab row, the
 * title and the back arrow. When the view model emits a result, the sheet posts it as a fragment
 * result and closes. Subclasses override the tab list, titles, event name and result key.
 */
package app.insertlayer

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import ixvelio.app.valvotec.util.launchAndCollect as observe
import gg.setClickAction as setOnClick
import util.BooleanUtils
import binding.InsertLayerBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.view.TabEpoxyController
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.view.TabItem

open class InsertLayerFragment : BottomSheetDialogFragment() {
    lateinit var binding: InsertLayerBottomSheetBinding


    /**
     * Scoped to the host activity, so every fragment of that activity gets this same instance and
     * it outlives the sheet.
     */
    val viewModel by activityViewModels<InsertLayerViewModel>()

    var onDismissCallback: (() -> Unit)? = null

    /**
     * Positions in this list are the pager positions and the values stored in viewPagerIndex, so
     * the order matters.
     */
    open val tabs: List<TabItem> = listOf(TabItem.GALLERY, TabItem.GRAPHIC, TabItem.STOCK)

    open val layerTitle: String
        get() = getString(
            if (isNewLayer) R.string.common_insert_layer else R.string.common_replace_layer
        )

    /**
     * A blank title from the view model falls back to the resource; for example, "" or "  "
     * becomes the insert or replace stock string.
     */
    open val stockTitle: String
        get() = (viewModel.stockTitle.value.ifBlank { null } ?: getString(
            if (isNewLayer) R.string.insert_layer_insert_stock_title else R.string.insert_layer_replace_stock_title
        ))

    open val typeName: String
        get() = if (isNewLayer) "INSERT_IMAGE" else "REPLACE_IMAGE"

    /**
     * Bundle.getBoolean returns false when the key is absent, so the replace texts are used unless
     * the flag is passed as true.
     */
    private val isNewLayer
        get() = BooleanUtils.isTrue(arguments?.getBoolean("KEY_NEW_LAYER"))

    /**
     * Created on first use in onViewCreated, so it reads the subclass's tabs; its callback sends
     * clicks to onTabClick.
     */
    private val tabController by lazy {
        TabEpoxyController().apply {
            items = tabs
            callback = { item, _ -> onTabClick(item) }
        }
    }

    private val pagerAdapter by lazy {
        // Casts the context, so the host must be a FragmentActivity.
        InsertLayerPagerAdapter(context as FragmentActivity, tabs)
    }

    private val screenHeight by lazy { resources.displayMetrics.heightPixels }

    /**
     * Integer division; a 2341-pixel screen gives 1170.
     */
    private val halfScreenHeight by lazy { screenHeight / 2 }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflated without a parent, because the dialog attaches the root view itself.
        binding = InsertLayerBottomSheetBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog window exists, so the screen behind the sheet is not
        // dimmed.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rcvTab.setController(tabController)
        binding.rcvTab.setItemSpacingDp(8)

        binding.viewpager.apply {
            adapter = pagerAdapter
            // Swiping is off, so pages change only through viewPagerIndex. With a limit of 3, all
            // three default pages stay created.
            isUserInputEnabled = false
            offscreenPageLimit = 3
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    this@InsertLayerFragment.onPageSelected(position)
                }
            })
        }

        binding.btnExpand.setOnClick {
            ((dialog as BottomSheetDialog).behavior).state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.btnDone.setOnClick {
            dismiss()
        }
        binding.ivClose.setOnClick {
            dismiss()
        }
        binding.ivBack.setOnClick {
            viewModel.backClick.tryEmit(Unit)
        }

        // The result is posted before dismiss so it is delivered while the fragment is still
        // attached.
        viewModel.result.observe(viewLifecycleOwner) {
            sendResult(it)
            dismiss()
        }

        viewModel.backVisible.observe(viewLifecycleOwner) {
            updateBackVisibility(it)
        }

        viewModel.stockTitle.observe(viewLifecycleOwner) {
            updateTitle()
        }

        // Setting currentItem fires onPageSelected, which completes the tab switch.
        viewModel.viewPagerIndex.observe(viewLifecycleOwner) {
            binding.viewpager.currentItem = it
        }

        val behavior = (dialog as BottomSheetDialog).behavior
        // The collapsed sheet shows half the screen.
        behavior.peekHeight = halfScreenHeight
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Any state change of the sheet re-checks the back arrow against the current page.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                onSheetStateChanged(bottomSheet, newState)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        // Sizes the pager to the screen minus the top area. For a 2000-pixel screen and a
        // 100-pixel bottom area, the tab row sits at y = 900 and the pager gets 1100 pixels of
        // bottom padding, so its content clears the half-height sheet.
        lifecycleScope.launch {
            binding.viewpager.updateLayoutParams {
                height =
                    screenHeight - resources.getDimensionPixelSize(R.dimen.insert_replace_layer_top_height)
            }
            binding.llBottomTab.y =
                (halfScreenHeight - resources.getDimensionPixelSize(R.dimen.insert_replace_layer_bottom_height)).toFloat()
            binding.viewpager.setPadding(0, 0, 0,
                halfScreenHeight + resources.getDimensionPixelSize(R.dimen.insert_replace_layer_bottom_height))
        }

        // Gives names such as "EDITOR_INSERT_REPLACE_INSERT_IMAGE".
        trackEvent("EDITOR_INSERT_REPLACE_$typeName")
    }

    /**
     * Listeners must use this request key and read the "data" entry.
     */
    open fun sendResult(data: Parcelable) {
        setFragmentResult(
            "InsertNewLayerBottomSheetFragment",
            bundleOf("data" to data)
        )
    }

    // Analytics hook; nothing is sent from here.
    @Suppress("UNUSED_PARAMETER")
    private fun trackEvent(name: String, params: Bundle = Bundle()) = Unit

    private fun onTabClick(item: TabItem) {
        val index = tabs.indexOf(item)
        // Writes only when the index changes, so selecting the current tab again does nothing.
        if (viewModel.viewPagerIndex.value != index) {
            viewModel.viewPagerIndex.value = index
        }
    }

    private fun onPageSelected(position: Int) {
        viewModel.selectedTab.value = tabs[position]
        tabController.requestModelBuild()
        binding.rcvTab.scrollToPosition(position)
        updateTitle()
    }

    private fun updateTitle() {
        // Reads the pager's current item rather than a passed position, so both callers get the
        // same title.
        val title = when (tabs[binding.viewpager.currentItem]) {
            TabItem.STOCK -> stockTitle
            else -> layerTitle
        }
        binding.title.text = title
        binding.titleFullScreen.text = title
    }

    private fun onSheetStateChanged(bottomSheet: View, state: Int) {
        // A null value counts as hidden.
        updateBackVisibility(viewModel.backVisible.value ?: false)
    }

    private fun updateBackVisibility(canShow: Boolean) {
        // The back arrow appears only on the STOCK tab, and only when the view model allows it.
        binding.ivBack.isVisible =
            canShow && tabs[binding.viewpager.currentItem] == TabItem.STOCK
    }

    companion object {
        const val defaultTabIndex = 0
    }

}
