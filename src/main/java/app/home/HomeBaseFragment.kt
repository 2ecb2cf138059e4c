package app.home

import android.widget.ImageButton
import android.widget.ImageView
import androidx.fragment.app.u1_2
import androidx.lifecycle.Lifecycle
import app.base.BaseFragment
import app.base.BaseViewModel
import app.base.HomeViewModel
import app.events.HomeEvents
import app.utils.AppUtils
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.screen.home.view.BaseHomeEpoxyController

/**
 * Shared part of the home screens: the view model, the premium chip, the template
 * list wiring and the navigation to a category. Subclasses supply the views and the
 * event tracker through the abstract getters. */
abstract class HomeBaseFragment : BaseFragment() {

    /**
     * NONE skips locking, so this lazy must only be read from the main thread.
     */
    val viewModelLazy: Lazy<Any?> = lazy(
        LazyThreadSafetyMode.NONE,
        en.g_2(this, null, u1_2(19, this), null, null, 8),
    )
    /**
     * The controller is found on first use, not at construction, when the fragment has no view
     * yet.
     */
    val eventBusLazy: Lazy<Any> = lazy(HomeLoadAction(this, 0))

    final override fun getBaseViewModel(): BaseViewModel = getViewModel()

    final override fun getViewModel(): HomeViewModel = viewModelLazy.value as HomeViewModel

    abstract fun getController(): BaseHomeEpoxyController

    abstract fun getRecyclerView(): EpoxyRecyclerView

    abstract fun getAddButton(): ImageButton

    abstract fun getDataSource(): HomeEvents

    /** Switches the premium chip image whenever the premium state changes. */
    override fun observe() {
        super.observe()
        val state = AppUtils.of(requireActivity()).data
        // The chip callback is bound to the view lifecycle at CREATED, so updates stop once the
        // view is destroyed.
        val configHandler = f3.v_2(state, 8)
        com.android.billingclient.api.b_2.F(
            configHandler,
            viewLifecycleOwner,
            Lifecycle.State.CREATED,
            HomeTemplateCallback(this, 3),
        )
    }

    /** Wires the header buttons and the template list. */
    override fun setupViews() {
        setupCommonViews()
        getPremiumChip().setOnClickListener(HomeHeaderClickListener(this, 0))
        getAddButton().setOnClickListener(HomeHeaderClickListener(this, 1))

        getController().setCallback(HomeTemplateCallback(this, 0))
        getController().setSeeAllCallback(HomeTemplateCallback(this, 1))
        getController().setMoreCallback(HomeTemplateCallback(this, 2))
        getRecyclerView().setController(getController())
        // Spacing is given in dp; 12 means 12dp between items.
        getRecyclerView().setItemSpacingDp(12)

        // Lazy load
        @Suppress("UNCHECKED_CAST")
        getController().setLoadMoreCallback(HomeLoadAction(this, 1) as () -> Unit)
    }

    abstract fun getPremiumChip(): ImageView

    open fun postCategoryEvent(category: HomeTemplateCategory) {
        (eventBusLazy.value as z3.v_2).m(HomeFragmentToCategoryArgs(category))
    }
}
