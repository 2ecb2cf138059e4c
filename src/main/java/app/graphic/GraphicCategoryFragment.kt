package app.graphic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.u1_2
import app.analytics.Analytics
import app.base.ViewModelProvider
import app.editor.layer.ControllerFactory
import binding.GraphicMenuBinding
import app.insertlayer.InsertLayerViewModel
import app.insertlayer.ViewModelExtrasProvider
import app.ui.ClickListenerLambda
import com.airbnb.epoxy.EpoxyRecyclerView
import fg.c0_2
import ixvelio.app.valvotec.data.editor.ImageGraphicCategory
import ixvelio.app.valvotec.data.editor.ImageGraphicShape
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.collection.CollectionCategoryEpoxyController
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.collection.CollectionEpoxyController
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.GraphicPickerBaseFragment

class GraphicCategoryFragment :
    GraphicPickerBaseFragment<ImageGraphicCategory, ImageGraphicShape>() {
    private lateinit var binding: GraphicMenuBinding

    /**
     * The provider is cast to a typed factory. A wrong view model type fails only when first
     * accessed, not at build time.
     */
    @Suppress("UNCHECKED_CAST")
    val graphicViewModel: GraphicViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelProvider(this, null, u1_2(7, this), null, null, 2) as () -> GraphicViewModel
    )

    private val shapeViewModel: InsertLayerViewModel by c0_2.D(
        this,
        InsertLayerViewModel::class,
        u1_2(5, this),
        ViewModelExtrasProvider(this, 1),
        u1_2(6, this)
    )

    /**
     * Both controllers are created lazily, once per fragment instance, and are reused across view
     * recreation.
     */
    private val categoryController: Lazy<Any?> =
        lazy(ControllerFactory.collectionCategoryList)
    private val collectionController: Lazy<Any?> =
        lazy(ControllerFactory.collectionList)

    override fun viewModel(): GraphicViewModel {
        return graphicViewModel
    }

    override fun observeData() {
        super.observeData()
        // The observer is bound to the view lifecycle owner, so category updates stop when the
        // view is destroyed and resume with a new view.
        com.android.billingclient.api.b_2.G(
            graphicViewModel.categories,
            this.viewLifecycleOwner,
            ClickListenerLambda(this, 24)
        )
    }

    override fun categoryEpoxyController(): BaseListEpoxyController {
        // The cast throws if the factory yields a different controller type.
        return categoryController.value as CollectionCategoryEpoxyController
    }

    override fun listEpoxyController(): BaseListEpoxyController {
        return collectionController.value as CollectionEpoxyController
    }

    override fun categoryRecyclerView(): EpoxyRecyclerView {
        // Valid only between onCreateView and the view's destruction, since binding is lateinit
        // and set there.
        return binding.rcvCategory as EpoxyRecyclerView
    }

    override fun listRecyclerView(): EpoxyRecyclerView {
        return binding.rcvList as EpoxyRecyclerView
    }

    override fun onItemSelected(item: ImageGraphicShape) {
        // The selection is posted to the shared insert-layer model before analytics are logged, so
        // a logging failure cannot drop the selection.
        shapeViewModel.shapeSelected.post(item)
        val params = arrayOf(Pair("url", item.lastPath))

        Analytics.logParams(*params)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so layout params from the container are not applied.
        binding = GraphicMenuBinding.inflate(inflater)
        return binding.root as LinearLayout
    }
}
