package app.home

import android.widget.ImageButton
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Lifecycle
import app.viewmodel.BaseFragment
import app.viewmodel.EditorViewModel as BaseViewModel
import home.HomeViewModel
import datasource.DataSource as HomeEvents
import app.utils.AppUtils
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.map
import ixvelio.app.valvotec.util.launchAndCollect
import android.content.Intent
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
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
        { requireActivity().let { analytics.Analytics.resolveViewModel(HomeViewModel::class, it.viewModelStore, it.defaultViewModelCreationExtras, null, utils.BooleanUtils.getScope(it), null) } },
    )
    /**
     * The controller is found on first use, not at construction, when the fragment has no view
     * yet.
     */
    val eventBus: Lazy<Any> = lazy(HomeLoadAction(this, 0))

    fun getBaseViewModel(): BaseViewModel = viewModel

    override val viewModel: HomeViewModel get() = viewModelLazy.value as HomeViewModel

    abstract val controller: BaseHomeEpoxyController

    abstract val recyclerView: EpoxyRecyclerView

    abstract val addButton: ImageButton

    abstract val dataSource: HomeEvents

    /** Switches the premium chip image whenever the premium state changes. */
    override fun observeState() {
        super.observeState()
        val state = AppUtils.of(requireActivity()).data.map { it[booleanPreferencesKey("PRO_USER")] ?: false }
        // The chip callback is bound to the view lifecycle at CREATED, so updates stop once the
        // view is destroyed.
        state.launchAndCollect(
            viewLifecycleOwner,
            Lifecycle.State.CREATED,
            HomeTemplateCallback(this, 3),
        )
        viewModel.templates.launchAndCollect(viewLifecycleOwner) { setCategories(it) }
        viewModel.load()
    }

    /** Wires the header buttons and the template list. */
    override fun setupViews() {
        registerBackHandler()
        proBadge.setOnClickListener(MenuClickListener(this, 0))
        addButton.setOnClickListener(MenuClickListener(this, 1))

        controller.callback = HomeTemplateCallback(this, 0)
        controller.seeAllCallback = HomeTemplateCallback(this, 1)
        controller.moreCallback = HomeTemplateCallback(this, 2)
        recyclerView.setController(controller)
        // Spacing is given in dp; 12 means 12dp between items.
        recyclerView.setItemSpacingDp(12)

        // Lazy load
        @Suppress("UNCHECKED_CAST")
        controller.loadMoreCallback = HomeLoadAction(this, 1) as () -> Unit
    }

    abstract val proBadge: ImageView

    open fun postCategoryEvent(category: HomeTemplateCategory) {
        (eventBus.value as androidx.navigation.NavController).navigate(HomeFragmentToCategoryArgs(category))
    }

    /** Shows the loaded categories in this screen's list. */
    abstract fun setCategories(categories: List<Any>)

    /** The list's lazy-load callback: the next page of categories. */
    fun loadMore() = viewModel.loadMore()

    fun openTemplate(template: Template) = onTemplateSelected(template)

    /** Opens the layer editor with the template under "data". */
    open fun onTemplateSelected(item: Template) {
        startActivity(ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity.createEditorIntent(requireContext(), item))
    }

    /** Opens the premium plans with where they were opened from. */
    fun openPro(source: String) {
        startActivity(PremiumPlanActivity.newIntent(requireContext(), source))
    }

    companion object {
        const val VERSION = 0
    }
}
