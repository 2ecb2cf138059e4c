/*
 * Shows the templates of one category, taken from the "item" argument, as a two-column Epoxy grid.
 * onCreate calls loadData, so loading starts before the view exists. observeData collects the view
 * model's categories while the view lives. onCategoriesLoaded takes the first category, after
 * CutoutPlacement.y when a "data" argument is present, and hands its items to the item controller.
 * onCreateView builds the binding by hand and throws if a required view is missing. onDestroyView
 * detaches the list's adapter and view pool.
 */
package ixvelio.app.valvotec.screen.home.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.viewmodel.EditorViewModel as BaseViewModel
import binding.TemplateCategoryBinding as SliderPanelBinding
import callbacks.TemplateSelectCallback
import categorylist.CategoryFragmentCallback
import home.CategoryViewModel as TemplateCategoryViewModel
import clicks.setOnSafeClick
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.valvotec.util.launchAndCollect
import androidx.appcompat.content.res.AppCompatResources as DrawableLoader
import extensions.usesStaggeredLayout
import home.BaseCategoryFragment
import home.CategoryViewModel
import cutout.CutoutPlacement
import analytics.Analytics
import requests.RequestRegistry
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import dimens.DisplayUnits.toPixels as dpToPx
import views.ViewFinder

class TemplateCategoryFragment : BaseCategoryFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SliderPanelBinding
    /**
     * Resolved on first use from this fragment's ViewModelStore and default creation extras.
     */
    private val viewModel: TemplateCategoryViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        { analytics.Analytics.resolveViewModel(TemplateCategoryViewModel::class, viewModelStore, defaultViewModelCreationExtras, null, utils.BooleanUtils.getScope(this), null) }
    )
    val glideRequests = RequestRegistry

    /**
     * Null when the fragment was created without a "data" argument.
     */
    private val rmbg: RemovingImageData? by lazy { arguments?.getParcelable<RemovingImageData>("data") }
    val selectedCategory: HomeTemplateCategory? by lazy { arguments?.getParcelable<HomeTemplateCategory>("item") }
    /**
     * The white model variant is used only when the category passes isWhiteTemplateList; a null
     * category selects the standard models. Being lazy, the choice is fixed at first access.
     */
    private val itemController: TemplateCategoryItemController by lazy { TemplateCategoryItemController(selectedCategory?.let(Analytics::isWhiteTemplateList) == true) }

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun observeData() {
        super.observeData()
        // Scoped to viewLifecycleOwner, so collection stops when the view is destroyed and
        // restarts with a new one.
        viewModel.categories.launchAndCollect(viewLifecycleOwner) { CategoryFragmentCallback(this, 0)(it) }
    }

    override fun setupView() {
        prepareView()
        // The staggered layout uses two vertical spans with 16dp left and 4dp right padding, plus
        // a 12dp horizontal divider. The plain grid pads 16dp on both sides. The `!!` throws if
        // the divider drawable cannot be loaded.
        if (selectedCategory?.usesStaggeredLayout() == true) {
            (binding.content as EpoxyRecyclerView).layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            (binding.content as EpoxyRecyclerView).setItemSpacingDp(12)
            (binding.content as EpoxyRecyclerView).setPadding(
                dpToPx(16.0F), (binding.content as EpoxyRecyclerView).paddingTop, dpToPx(4.0F), dpToPx(16.0F)
            )
            (binding.content as EpoxyRecyclerView).addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL)
                    .apply { setDrawable(DrawableLoader.getDrawable(requireContext(), R.drawable.divider_horizontal_12dp)!!) }
            )
        } else {
            (binding.content as EpoxyRecyclerView).layoutManager = GridLayoutManager(requireContext(), 2)
            (binding.content as EpoxyRecyclerView).setItemSpacingDp(12)
            (binding.content as EpoxyRecyclerView).setPadding(
                dpToPx(16.0F), (binding.content as EpoxyRecyclerView).paddingTop, dpToPx(16.0F), dpToPx(16.0F)
            )
        }

        // The callback is attached before setController, so the first model build already forwards
        // taps.
        itemController.callback = TemplateSelectCallback(this, 14)
        (binding.content as EpoxyRecyclerView).setController(itemController)
    }

    override fun onCategoriesLoaded(categories: List<*>) {
        val removing = rmbg
        // Only the first element is used. An empty list or a null category clears the grid, and a
        // first element that is not a HomeTemplateCategory throws ClassCastException.
        val list = if (removing != null) CutoutPlacement.y(categories, removing) else categories
        val controller = itemController
        val category = list.firstOrNull() as HomeTemplateCategory?
        controller.items = category?.items ?: emptyList()
    }

    override fun loadData() {
        // Does nothing when no category argument was given.
        selectedCategory?.let {
            viewModel.loadCategory(it)
        }
    }

    override fun provideCategoryViewModel(): CategoryViewModel = viewModel

    /** Opens the layer editor with the template under "data", as a tap in the grid does. */
    fun openTemplateDetail(template: ixvelio.app.valvotec.data.template.Template) {
        // The editor intent is built from the template passed in, not from the arguments.
        startActivity(ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity.createEditorIntent(requireContext(), template))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called from onCreate rather than onViewCreated, so it runs once per fragment instance,
        // not each time the view is recreated.
        loadData()
    }

    override fun onDestroyView() {
        (binding.content as EpoxyRecyclerView).adapter = null
        (binding.content as EpoxyRecyclerView).recycledViewPool.clear()
        (binding.content as EpoxyRecyclerView).setRecycledViewPool(null)
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching; the container only supplies layout params.
        val view = inflater.inflate(R.layout.fragment_template_category, container, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.ibBack
        // Each view found moves id on to the next one looked up, so the exception names the first
        // missing view. For example, if rcvList is absent, id is still rcvList when the lookup
        // fails.
        val backButton = ViewFinder.findChildViewById(R.id.ibBack, view) as ImageButton?
        if (backButton != null) {
            id = R.id.rcvList
            val listView = ViewFinder.findChildViewById(R.id.rcvList, view) as EpoxyRecyclerView?
            if (listView != null) {
                id = R.id.toolbar
                val toolbar = ViewFinder.findChildViewById(R.id.toolbar, view) as Toolbar?
                if (toolbar != null) {
                    id = R.id.tvTitle
                    val titleView = ViewFinder.findChildViewById(R.id.tvTitle, view) as TextView?
                    if (titleView != null) {
                        // The root must be a LinearLayout, or the cast throws.
                        val layout = view as LinearLayout
                        binding = SliderPanelBinding(layout, backButton, listView, toolbar, titleView, 3)
                        return layout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.image as ImageButton).setOnSafeClick(CategoryFragmentCallback(this, 1))
        (binding.label as TextView).text = selectedCategory?.titleName ?: ""

        glideRequests.screenView().log()
    }
}
