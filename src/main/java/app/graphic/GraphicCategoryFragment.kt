/*
 * Shows a two-pane picker of graphic categories and their shapes. GraphicPickerBaseFragment drives
 * the lists, and this class supplies the view model, the two Epoxy controllers and the two
 * recycler views from the inflated layout. Category state flows from GraphicViewModel.categories
 * into onStateChanged once the view exists. A picked shape is posted to the activity-shared
 * InsertLayerViewModel and logged to analytics. onCreateView must run before the recycler view
 * getters, because they read the lateinit binding.
 */
package app.graphic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import app.analytics.Analytics
import app.editor.layer.ControllerFactory
import binding.GraphicMenuBinding
import app.insertlayer.InsertLayerViewModel
import ixvelio.app.valvotec.util.launchAndCollect
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.valvotec.data.editor.ImageGraphicCategory
import ixvelio.app.valvotec.data.editor.ImageGraphicShape
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.collection.CollectionCategoryEpoxyController
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.collection.CollectionEpoxyController
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.GraphicPickerBaseFragment

class GraphicCategoryFragment :
    GraphicPickerBaseFragment<ImageGraphicCategory, ImageGraphicShape>() {
    private lateinit var binding: GraphicMenuBinding

    val graphicViewModel: GraphicViewModel by viewModel()

    /**
     * Scoped to the activity, so anything else in the same activity that observes shapeSelected
     * receives the shape posted here.
     */
    private val shapeViewModel: InsertLayerViewModel by activityViewModels()

    /**
     * Built from the factory's function on first access and then reused; the getters cast it, so a
     * factory result of another type throws ClassCastException.
     */
    private val categoryController: Lazy<Any?> =
        lazy(ControllerFactory.collectionCategoryList)
    private val collectionController: Lazy<Any?> =
        lazy(ControllerFactory.collectionList)

    override fun getViewModel(): GraphicViewModel {
        return graphicViewModel
    }

    override fun observeState() {
        super.observeState()
        // Tied to the view lifecycle, so collection stops when the view is destroyed and starts
        // again with a new view.
        graphicViewModel.categories.launchAndCollect(this.viewLifecycleOwner) { onStateChanged(it) }
    }

    override fun getCategoryController(): BaseListEpoxyController<ImageGraphicCategory> {
        return categoryController.value as CollectionCategoryEpoxyController
    }

    override fun getItemController(): BaseListEpoxyController<ImageGraphicShape> {
        return collectionController.value as CollectionEpoxyController
    }

    override fun getCategoryRecyclerView(): EpoxyRecyclerView {
        return binding.primaryView as EpoxyRecyclerView
    }

    override fun getItemRecyclerView(): EpoxyRecyclerView {
        return binding.secondaryView as EpoxyRecyclerView
    }

    override fun onItemSelected(item: ImageGraphicShape) {
        shapeViewModel.shapeSelected.post(item)
        val params = arrayOf(Pair("url", item.lastPath))

        Analytics.getAnalytics().logEvent("EDITOR_REPLACE_BACKGROUND_CLICK_ITEM", androidx.core.os.bundleOf(*params))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GraphicMenuBinding.inflate(inflater)
        return binding.root as LinearLayout
    }
}
