/*
 * Shows graphic shapes in the shared picker layout: the base picker class drives two Epoxy lists,
 * and this fragment supplies their controllers, recycler views and view model. Its own
 * GraphicInsertState flow is collected for the view's lifetime and handed to onStateChanged, while
 * a tapped shape is posted to the activity-scoped insert-layer view model and logged.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import app.analytics.Analytics
import app.editor.layer.ControllerFactory

import app.viewmodel.EditorViewModel as BaseViewModel

import com.airbnb.epoxy.EpoxyRecyclerView

import databinding.LayoutPickerListBinding

import app.insertlayer.InsertLayerViewModel as EditorViewModel
import ixvelio.app.valvotec.util.launchAndCollect

import org.koin.androidx.viewmodel.ext.android.viewModel

import ixvelio.app.valvotec.data.editor.ImageGraphicCategory
import ixvelio.app.valvotec.data.editor.ImageGraphicShape

class GraphicShapeFragment :
    GraphicPickerBaseFragment<ImageGraphicCategory, ImageGraphicShape>() {

    /**
     * Created through Koin and scoped to this fragment; it is also what getViewModel returns to
     * the base class.
     */
    private val graphicViewModel: GraphicInsertState by viewModel()
    /**
     * Activity-scoped, so the shape posted in onItemSelected reaches observers outside this
     * fragment.
     */
    private val editorViewModel: EditorViewModel by activityViewModels()

    /**
     * Set only in onCreateView, and the recycler view getters read it, so they must not run before
     * the view exists.
     */
    lateinit var binding: LayoutPickerListBinding

    private val categoryController by lazy {
        // The factory result is cast, so it must be a GraphicCategoryEpoxyController or the first
        // access throws.
        ControllerFactory.graphicCategoryList() as GraphicCategoryEpoxyController
    }

    private val graphicController by lazy {
        GraphicEpoxyController()
    }


    override fun getViewModel(): BaseViewModel = graphicViewModel

    override fun observeState() {
        super.observeState()
        // Tied to viewLifecycleOwner rather than the fragment, matching the lifetime of the
        // binding.
        graphicViewModel._state.launchAndCollect(viewLifecycleOwner) { onStateChanged(it) }
        editorViewModel.selectedTab.launchAndCollect(
            viewLifecycleOwner
        ) {
        }
    }

    override fun getCategoryController(): BaseListEpoxyController<ImageGraphicCategory> = categoryController

    override fun getItemController(): BaseListEpoxyController<ImageGraphicShape> = graphicController

    override fun getCategoryRecyclerView(): EpoxyRecyclerView = binding.rcvCategory

    override fun getItemRecyclerView(): EpoxyRecyclerView = binding.rcvList

    override fun onItemSelected(item: ImageGraphicShape) {
        editorViewModel.insertLayerEvent.post(item)
        // The shape's lastPath is logged under the url key.
        Analytics.getAnalytics().logEvent(
            "EDITOR_INSERT_LAYER_CLICK_ITEM", androidx.core.os.bundleOf(Pair("url", item.lastPath)),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutPickerListBinding.inflate(inflater)
        return binding.root
    }
}
