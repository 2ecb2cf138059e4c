/*
 * Shows template categories for an image whose background is being removed. It keeps that image in
 * viewModel.removingImage and passes it to the category list and to category navigation. Category
 * updates are dropped while no image is set. All overrides are final, so a subclass can add
 * members but not change this flow.
 */
package ixvelio.app.valvotec.screen.home.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import androidx.navigation.NavController

import binding.HomeTemplateBinding as VariantBinding

import callback.MultiCallback

import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.valvotec.util.launchAndCollect

import datasource.DataSource

import androidx.activity.result.contract.ActivityResultContracts.RequestPermission

import app.home.HomeBaseFragment
import app.home.HomeTemplateFragmentHandler
import app.home.HomeTemplateToCategoryArgs

import cutout.CutoutPlacement

import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.screen.home.view.HomeCutoutEpoxyController
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData

import templatedata.TemplateCategoryDataSource

import extensions.onClick

open class HomeTemplateFragment : HomeBaseFragment() {
    final override val dataSource: DataSource = TemplateCategoryDataSource
    lateinit var binding: VariantBinding
    final override val recyclerView: EpoxyRecyclerView get() = binding.rcvHomeService
    final override val addButton: ImageButton get() = binding.ibMenu
    final override val proBadge: ImageView get() = binding.ivProBadgeSetting


    final override val controller: HomeCutoutEpoxyController by lazy { HomeCutoutEpoxyController() }


    final override fun observeState() {
        super.observeState()
        // The handler receives each emitted removingImage value while the view is alive.
        viewModel.removingImage.launchAndCollect(viewLifecycleOwner) { HomeTemplateFragmentHandler(this, 0)(it) }
    }

    final override fun setupViews() {
        super.setupViews()
        binding.back.onClick(HomeTemplateFragmentHandler(this, 1))
        // Every callback is an object bound to this fragment; the integer picks its behaviour.
        controller.cutoutCallback = MultiCallback(this, 24)
        controller.generateBackgroundCallback = HomeTemplateFragmentHandler(this, 2)
    }


    final override fun setCategories(categories: List<Any>) {
        // With no image being removed, controller.items keeps its previous value.
        val value = viewModel.removingImage.value as RemovingImageData? ?: return
        controller.items = CutoutPlacement.y(categories, value)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // CutoutPlacement.f() is called both here and after super.onDestroy(), bracketing the
        // fragment's whole lifetime.
        CutoutPlacement.f()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = VariantBinding.inflate(inflater, container, false)
        this.binding = binding
        dataSource.screenView().log()
        return binding.root
    }

    final override fun onDestroy() {
        super.onDestroy()
        CutoutPlacement.f()
    }

    final override fun onDestroyView() {
        // Detaching the adapter and clearing the pool before super.onDestroyView stops the
        // RecyclerView from holding item views past the view's life.
        with(binding.rcvHomeService) {
            adapter = null
            recycledViewPool.clear()
            setRecycledViewPool(null)
        }
        super.onDestroyView()
    }

    /**
     * Registered at construction like any launcher; the result is ignored, so callers get no
     * outcome.
     */
    val permissionLauncher = registerForActivityResult(RequestPermission()) { }

    final override fun postCategoryEvent(item: HomeTemplateCategory) {
        // The image may be null here; unlike setCategories, this method passes it through
        // unchanged.
        val value = viewModel.removingImage.value as RemovingImageData?
        val args = HomeTemplateToCategoryArgs(item, value)
        (eventBus.value as NavController).navigate(args)
    }
}
