/*
 * Hosts a layer editor for one Template: it sizes a preview to the template's aspect ratio, then
 * builds the layers either directly from local data or after showing a thumbnail, and wires the
 * menus, sub-menus and preview gestures to handler objects. Every layer edit goes through
 * applyLayerChanges, updateLayer, addLayer or removeLayer. Each of these updates the preview's
 * views and the main menu's layer controller, and can push an undo state onto the view model.
 * findLayerById merges a list item with the preview's live transform, rescaled to the template
 * width, so aspectRatio must be set before any layer is read. Save, back and stop work all run
 * through replaceCurrentJob, which keeps one such job alive at a time.
 */
package ixvelio.app.valvotec.screen.editor.main

import activityext.isNoShadow
import activityext.launchInLifecycle
import activityext.setStatusBarColor
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import layereditor.LayerEditorCallbacks as SharedMenuCallbacks
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.AddTextResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.viewmodel.BaseActivity
import app.viewmodel.ViewModelInitializer
import coil.load
import ixvelio.app.valvotec.util.launchAndCollect
import conceptmapper.layerFilters
import conceptmapper.layerOutline
import conceptmapper.layerShadow
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import conceptmapper.imageItemOf
import databinding.LayerEditorBinding
import ui.state.ErrorState
import errorstate.FinishErrorState
import fileext.isFileExists
import history.LayerAction
import ixvelio.app.valvotec.screen.home.project.thumbnailCacheFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import langext.orFalse
import layercopy.copyWith
import layercopy.copyWithChanges
import app.editor.layer.EditorActivityResultHandler as ActivityResultHandler
import app.editor.layer.ShapeLayerAdder
import app.editor.layer.SaveImageAction
import app.editor.layer.ResizeLayersAction
import app.editor.layer.StateCollectCoroutine as CollectEditorStateJob
import app.editor.layer.LayerEditorAction as EditorAction
import app.editor.layer.LayerEditorActionHandler as EditorCallback
import app.editor.layer.LayerMenuClickListener2 as EditorClickListener
import app.editor.layer.EditorResultListener
import app.editor.layer.AdjustmentListenerImpl as LayerAdjustListener
import app.editor.layer.LayerMenuClickListener as LayerCallback
import layereditor.LayerEditorCallbacks
import app.editor.layer.ConceptMapper as LayerEditorViewModel
import app.editor.layer.ShowLayerMenuTask as LayerUpdateJob
import layereditor.LoadTemplateFromThumbnailJob
import app.editor.layer.TemplateLoadCoroutine as LoadTemplateJob
import app.editor.layer.ResizeResultCallback as PickerResultHandler
import layereditor.PurchaseViewModel
import layereditor.ReloadTemplateJob
import app.editor.layer.insertGraphicShapeJob
import app.editor.layer.setBackgroundUri
import app.editor.layer.LayerRefresher as SaveChangesJob
import layereditor.TemplateLoadError
import app.editor.layer.TextColorSelectListener as TextColorCallback
import editormenu.EditorMenuItem as EditorLayerItem
import layer.wrapper.LayerView
import pickerdialog.BackgroundPickerBottomSheet
import pickerdialog.ImagePickerBottomSheet
import pickerdialog.callback
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.editor.ImageGraphicShape
import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.data.template.Concept
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.addtext.AddTextDialogFragment
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.common.TextItemMapper
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.valvotec.screen.editor.main.menu.main.EditorMainMenuEpoxyController
import ixvelio.app.valvotec.screen.editor.main.model.LayerAdjust
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow
import ixvelio.app.valvotec.screen.editor.main.model.UndoRedoLayerState
import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView
import ixvelio.app.valvotec.screen.editor.resize.ResizeActivity
import ixvelio.app.valvotec.screen.picker.PermissionHelper
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
import tracking.EditorEventTracker
import transform.PreviewTransformListener
import undo.undoRedoStateOf
import viewext.isNoOutline
import viewext.setOnExceptionClickListener

/**
 * The preview view ids double as layer ids: layer views are looked up with findViewById(layerId),
 * and editLayer reads the tapped view's id as the layer id.
 */
class LayerEditorActivity : BaseActivity() {
    companion object {
        /** Opens the editor with [template] under "data". */
        fun createEditorIntent(context: Context, template: Template): Intent =
            Intent(context, LayerEditorActivity::class.java).putExtra("data", template)
    }

    /**
     * Assigned only through setAspectRatio, which onCreate calls before any load job starts.
     * Reading it earlier, in createLayerItem or normalizeTransformInfo, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var aspectRatio: AspectRatio
        private set
    /**
     * Set by showImagePicker to the layer being replaced, or to null when the picker adds a new
     * layer. applyImageShape reads it to decide between changing that layer and adding a fresh
     * one.
     */
    var replaceLayerId: Int? = null
    var pendingAction: (() -> Any?)? = null
    var scope: Job? = null
    /**
     * Holds the job last started by replaceCurrentJob. That method cancels this job before
     * launching the next one.
     */
    var currentJob: Job? = null

    /**
     * The value is created on first access with no locking, so read it only from the main thread.
     * viewModel() casts the Any? value to the editor view model.
     */
    val viewModelDelegate = lazy<Any?>(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, 5))
    /**
     * Read through a cast to PurchaseViewModel in observeData.
     */
    val purchaseViewModelDelegate = lazy<Any?>(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, 6))
    /** The same view model as [purchaseViewModelDelegate] (GenerateBackgroundAction reads it under this name). */
    @Suppress("UNCHECKED_CAST")
    val purchaseViewModel get() = purchaseViewModelDelegate as Lazy<PurchaseViewModel>
    /**
     * Receives the opened event at the end of onCreate and a back-pressed event on every back
     * press.
     */
    private val backPressHandler = EditorEventTracker
    /**
     * The layout is inflated on first access, which happens in onCreate's
     * setContentView(binding.root). The lazy is not locked, so touch it only from the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { LayerEditorBinding.inflate(layoutInflater) }
    /**
     * Uses the default synchronized lazy. The template getter below casts its value.
     */
    val templateDelegate = lazy<Any?>(EditorAction(this, 10))

    /**
     * The launchers are registered while the activity is constructed, because
     * registerForActivityResult must run before the activity reaches STARTED. openPremiumPlan
     * launches this one.
     */
    val premiumLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))

    val photoLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))

    /**
     * Results from this launcher go to the resize result handler instead of the shared handler
     * that the premium and photo launchers use.
     */
    val mediaLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PickerResultHandler(this))

    val pickerCallback = PermissionHelper(this)

    val editorHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        EditorHelper(
            this
        )
    }

    /**
     * The first read runs templateDelegate's initializer, and later reads reuse the cached value.
     * A value that is not a Template makes this getter throw ClassCastException.
     */
    val template: Template
        get() = templateDelegate.value as Template

    /**
     * Hides the thumbnail that onCreate loads into layerPreviewThumbnail when the template cannot
     * be built locally, and reveals the menu and toolbar.
     */
    fun showEditorMenu() {
        binding.layerPreviewThumbnail.isVisible = false
        binding.menuLayout.isVisible = true
        binding.toolbar.isVisible = true
    }

    /**
     * Dispatches on the clicked view's id. Most branches log their own analytics event here, while
     * the eye and lock buttons log theirs inside the toggle methods. Ids that match no branch do
     * nothing.
     */
    fun onLayerOptionClick(view: View, layer: EditorLayerItem) {
        when (view.id) {
            R.id.btn_outline -> {
                Firebase.analytics.logEvent("LAYER_EDITOR_CLICK_OUTLINE", Bundle())
                val outlineView = binding.subMenuOutline
                // Clears the highlighted outline to None and scrolls back to the start before the
                // layer is set, so the sub-menu opens in the same state each time.
                outlineView.selectedOutline = LayerOutline.None
                outlineView.binding.scrollView.smoothScrollTo(0, 0)
                binding.subMenuOutline.setItem(layer)
                showSubMenu(isOutline = true)
            }

            R.id.btn_reset -> {
                Firebase.analytics.logEvent("LAYER_EDITOR_CLICK_RESET", Bundle())
                // nothing to reset when the layer is already in its default state
                if (layer.shadow.isNoShadow() && layer.outline.isNoOutline() && !layer.isLocked) return

                // Uses the stored layer rather than the clicked item, so the reset starts from the
                // live transform. The branch returns if the layer is gone.
                val currentLayer = findLayerById(layer.layerId) ?: return

                // If copyWith yields null, nothing is reset and no history entry is pushed.
                val resetLayer = currentLayer.copyWith(
                    isLocked = false,
                    isShow = true,
                    shadow = LayerShadow.None,
                    outline = LayerOutline.None,
                ) ?: return

                // Passing the previous layer lets updateLayer record an UPDATE undo state, but
                // only when the reset really changes something.
                updateLayer(
                    previousLayer = currentLayer,
                    nextLayer = resetLayer,
                    addToHistory = true,
                    requiredRefresh = true
                )
            }

            R.id.btn_shadow -> {
                Firebase.analytics.logEvent("LAYER_EDITOR_CLICK_SHADOW", Bundle())
                val shadowView = binding.subMenuShadow
                // Works like the outline branch: the choice is cleared to None and the scroll
                // reset before the layer is handed over.
                shadowView.selectedShadow = LayerShadow.None
                shadowView.binding.scrollView.smoothScrollTo(0, 0)
                binding.subMenuShadow.setItem(layer)
                showSubMenu(isShadow = true)
            }

            R.id.ic_eye -> toggleLayerVisibility(layer)

            R.id.ll_lock_btn_unlock, R.id.option_lock -> toggleLayerLock(layer)

            R.id.option_delete, R.id.option_sample_delete -> {
                Firebase.analytics.logEvent("LAYER_EDITOR_CLICK_DELETE", Bundle())
                removeLayer(layer, true)
            }

            R.id.option_duplicate -> {
                Firebase.analytics.logEvent("LAYER_EDITOR_CLICK_DUPLICATE", Bundle())
                duplicateLayer(layer)
            }

            R.id.option_transform -> {
                Firebase.analytics.logEvent("LAYER_EDITOR_CLICK_TRANSFORM", Bundle())
                // The info is normalized to the template width. The branch returns silently if the
                // preview has no view for this layer.
                val transformInfo = getLayerTransformInfo(layer.layerId) ?: return
                binding.subMenuTransform.binding.scrollView.scrollTo(0, 0)
                binding.subMenuTransform.setItem(layer.copyWith(transformInfo = transformInfo))
                showSubMenu(isTransform = true)
            }

            else -> {}
        }
    }

    /**
     * Opens the adjust panel for the item and hides the shadow, outline and transform sub-menus.
     */
    fun openAdjustMenu(it: EditorLayerItem) {
        Firebase.analytics.logEvent("LAYER_EDITOR_CLICK_ADJUST", Bundle())
        binding.subMenuAdjust.setItem(it)
        showSubMenu(
            isShadow = false,
            isOutline = false,
            isTransform = false,
            isAdjust = true,
        )
    }

    /**
     * Every flag defaults to false, so a call that names one panel shows that panel and hides the
     * rest. For example, showMenuPanel(shouldShowEditorMenuMainView = true) shows only the main
     * menu. All four sub-menus are closed first.
     */
    fun showMenuPanel(
        shouldShowEditorMenuMainView: Boolean = false,
        shouldShowImageMenu: Boolean = false,
        shouldShowBackgroundMenu: Boolean = false,
        shouldShowTextMenu: Boolean = false
    ) {
        showSubMenu(
            isShadow = false,
            isOutline = false,
            isTransform = false,
            isAdjust = false,
        )
        if (binding.menuImage.isVisible && !shouldShowImageMenu) {
            binding.menuImage.isVisible = false
        }
        if (binding.menuBackground.isVisible && !shouldShowBackgroundMenu) {
            binding.menuBackground.isVisible = false
        }

        if (binding.menuText.isVisible && !shouldShowTextMenu) {
            binding.menuText.isVisible = false
        }

        binding.menuMain.isVisible = shouldShowEditorMenuMainView
        binding.menuImage.isVisible = shouldShowImageMenu
        binding.menuText.isVisible = shouldShowTextMenu
        binding.menuBackground.isVisible = shouldShowBackgroundMenu
    }

    /**
     * Each sub-menu's visibility simply follows its flag, so showSubMenu(isShadow = true) hides
     * outline, transform and adjust. Several flags may be true at once.
     */
    fun showSubMenu(
        isShadow: Boolean = false,
        isOutline: Boolean = false,
        isTransform: Boolean = false,
        isAdjust: Boolean = false
    ) {
        binding.subMenuShadow.isVisible = isShadow
        binding.subMenuOutline.isVisible = isOutline
        binding.subMenuTransform.isVisible = isTransform
        binding.subMenuAdjust.isVisible = isAdjust
    }

    /**
     * Applies the uri through applyLayerChanges, then re-reads the layer so the image menu shows
     * the updated item.
     */
    fun setLayerImage(
        layerId: Int,
        addToHistory: Boolean,
        imageUri: Uri? = null,
        type: LayerAction? = null
    ) {
        applyLayerChanges(
            layerId = layerId,
            history = type,
            addHistory = addToHistory,
            image = imageUri
        )

        val layerItem = findLayerById(layerId)

        // Precondition: layerId must name an existing image layer. If the layer is null or of
        // another type, this cast throws.
        binding.menuImage.setItem(layerItem as EditorMenuImageItem)
    }

    /**
     * Any argument left null means "leave unchanged". The updated item comes from copyWithChanges
     * and is pushed into the menu list. Each non-null field is then applied straight to the
     * layer's view in the preview container. If the layer is not found, or copyWithChanges returns
     * null, nothing happens.
     */
    fun applyLayerChanges(
        layerId: Int,
        isLocked: Boolean? = null,
        isVisible: Boolean? = null,
        shadow: LayerShadow? = null,
        outline: LayerOutline? = null,
        transformInfo: LayerTransformInfo? = null,
        filters: List<LayerAdjust>? = null,
        history: LayerAction? = null,
        addHistory: Boolean? = null,
        image: Uri? = null
    ) {
        val layer = findLayerById(layerId) ?: return
        val updatedLayer = layer.copyWithChanges(
            isLocked, isVisible, shadow, outline, transformInfo, filters, addHistory, image
        ) ?: return
        binding.menuMain.layerItemController.refreshLayer(updatedLayer)
        // The whole item goes into the preview only when addHistory is given. Otherwise the
        // preview changes only through the per-field view updates below.
        if (addHistory != null) {
            getLayerPreview().updateLayer(updatedLayer)
        }
        // While locked, the layer's view is disabled and the boundary is recolored. The object
        // menu is then positioned again around that view.
        if (isLocked != null) {
            val preview = getLayerPreview()
            preview.layerContainerView.findViewById<View>(layerId)?.isEnabled = !isLocked
            preview.updateBoundaryColor(isLocked)
            val lockedView = preview.layerContainerView.findViewById<View>(layerId)
            if (lockedView != null) {
                preview.positionObjectMenu(lockedView)
            }
        }
        if (isVisible != null) {
            getLayerPreview().layerContainerView.findViewById<View>(layerId)?.isVisible = isVisible
        }
        if (shadow != null) {
            val view = getLayerPreview().layerContainerView.findViewById<View>(layerId)
            (view as? LayerView)?.setShadow(shadow)
        }
        if (outline != null) {
            val view = getLayerPreview().layerContainerView.findViewById<View>(layerId)
            (view as? LayerView)?.setOutline(outline)
        }
        if (transformInfo != null) {
            getLayerPreview().setLayerTransform(layerId, transformInfo)
        }
        if (filters != null) {
            val view = getLayerPreview().layerContainerView.findViewById<View>(layerId)
            if (view is LayerView) {
                view.setFilter(filters)
            }
        }
        // The item read before the change is stored as previousLayer, so undo can bring it back.
        if (history != null) {
            pushUndoState(undoRedoStateOf(updatedLayer, history, previousLayer = layer))
        }
    }

    /**
     * Clears the preview selection and selects the tapped view first, then opens the editor that
     * matches the layer type. Layer types not listed here only get selected.
     */
    fun editLayer(view: View) {
        val layerId = view.id
        getLayerPreview().resetSelection()
        getLayerPreview().selectLayer(layerId)
        val layer = findLayerById(view.id) ?: return
        when (layer) {
            is EditorMenuTextItem -> showAddTextDialog(layer)
            is EditorMenuImageItem -> {
                Firebase.analytics.logEvent("LAYER_EDITOR_CLICK_REPLACE", Bundle())
                showImagePicker(layer)
            }
            is EditorMenuBackgroundItem -> showBackgroundPicker()
        }
    }

    /**
     * Adds the view to the preview and the item to the main menu at finalIndex. When addToList is
     * true, it records an ADD undo state whose index is always 0. When select is true, it starts a
     * layer update for the new id.
     */
    fun addLayer(
        layer: EditorLayerItem,
        addToList: Boolean = true,
        select: Boolean = true,
        finalIndex: Int? = null,
        shouldReplace: Boolean = true
    ) {
        getLayerPreview().addLayer(layer)
        binding.menuMain.addLayer(layer, finalIndex)
        // An insert at a position other than 0 changes the list order, so the views are restacked
        // to match it. Index null or 0, or shouldReplace false, skips the restacking.
        if (finalIndex != null && finalIndex != 0 && shouldReplace) {
            bringLayersToFront()
        }
        if (addToList) {
            pushUndoState(undoRedoStateOf(layer, LayerAction.ADD, index = 0))
        }
        if (select) {
            launchLayerUpdate(layer.layerId, true)
        }
    }

    /**
     * With a pending replacement id, the shape goes into that existing image layer, and nothing
     * happens if the id no longer names an image item. With no id, a new shape layer is added in a
     * coroutine.
     */
    fun applyImageShape(shape: ImageGraphicShape) {
        val layerId = replaceLayerId
        if (layerId != null) {
            val item = findLayerById(layerId) as? EditorMenuImageItem ?: return
            lifecycleScope.insertGraphicShapeJob(shape, this, item)
        } else {
            lifecycleScope.launch { ShapeLayerAdder(shape, this@LayerEditorActivity).add() }
        }
    }

    /**
     * Closes any open panel and the selection before the resize work starts in lifecycleScope.
     */
    fun applyResize(result: ResizeActivity.ResizeResult) {
        finishEditing()
        lifecycleScope.launch { ResizeLayersAction(this@LayerEditorActivity, result).run() }
    }

    /**
     * Builds a layer item for one concept and gives it a fresh view id. The image check comes
     * first, so a concept with an image is never built as text. A concept with neither an image
     * nor text gives null.
     */
    fun createLayerItem(concept: Concept): EditorLayerItem? {
        val ratio = aspectRatio
        var item: EditorLayerItem? = null
        val layerId = View.generateViewId()
        if (concept.image != null) {
            item = imageItemOf(concept, ratio, layerId)
        } else if (concept.text != null) {
            val text = concept.text
            if (text != null) {
                val textItem = TextItemMapper.toTextItem(text)
                val position = concept.position
                // The text's width is stored as the image width with ratio.width as its reference
                // width, so the transform is already in template units.
                val transformInfo = LayerTransformInfo(
                    position.rotation360, position.sclX, position.sclY,
                    position.center.x, position.center.y,
                    text.width.toInt(), ratio.width
                )
                val isLocked = concept.isLocked.orFalse()
                val outline = concept.layerOutline()
                val shadow = concept.layerShadow()
                val filters = concept.layerFilters()
                item = EditorMenuTextItem(
                    layerId = layerId,
                    textItem = textItem,
                    transformInfo = transformInfo,
                    isLocked = isLocked,
                    shadow = shadow,
                    outline = outline,
                    adjusts = filters
                )
            }
        }
        return item
    }

    /**
     * Called from onErrorState when loading reports a TemplateLoadError.
     */
    fun reloadTemplate() {
        lifecycleScope.launch(block = ReloadTemplateJob(this))
    }

    /**
     * Clears the selection and goes back to the main menu with every other panel and sub-menu
     * hidden.
     */
    fun finishEditing() {
        getLayerPreview().resetSelection()
        showMenuPanel(shouldShowEditorMenuMainView = true)
    }

    fun duplicateLayer(layer: EditorLayerItem) {
        // Without transform info from the preview, nothing is duplicated.
        val transformInfo = getLayerTransformInfo(layer.layerId) ?: return
        // offset the copy slightly so it does not cover the original
        val shiftedInfo = transformInfo.copy(
            centerX = transformInfo.centerX + 0.05f,
            centerY = transformInfo.centerY + 0.05f
        )
        // Only image and text layers can be duplicated, and every other type returns. The copy
        // gets a new view id so its view can be found apart from the original's. A center of (0.4,
        // 0.6) becomes (0.45, 0.65).
        val duplicate: EditorLayerItem = when (layer) {
            is EditorMenuImageItem -> layer.copy(
                uri = layer.uri,
                title = layer.title,
                layerId = View.generateViewId(),
                transformInfo = shiftedInfo
            )
            is EditorMenuTextItem -> layer.copy(
                layerId = View.generateViewId(),
                textItem = layer.textItem,
                transformInfo = shiftedInfo
            )
            else -> return
        }
        // The copy is recorded in history and selected. No finalIndex is passed, so no restacking
        // happens.
        addLayer(duplicate, true, true)
    }

    /**
     * Returns the controller's background item with the preview's current background transform,
     * normalized to the template width.
     */
    fun currentBackgroundItem(): EditorMenuBackgroundItem {
        return getLayerController().backgroundItem.copy(
            transformInfo = normalizeTransformInfo(getLayerPreview().backgroundTransformInfo)
        )
    }

    /**
     * Returns a copy of the item that carries the preview's live transform, or whatever the
     * preview reports for that id, null included. It returns null when the id matches neither the
     * background nor any list item.
     */
    fun findLayerById(layerId: Int): EditorLayerItem? {
        val layer: EditorLayerItem
        // the background item is kept apart from the layer list
        if (getLayerController().backgroundItem.layerId != layerId) {
            layer = getLayerItems().firstOrNull { it.layerId == layerId } ?: return null
        } else {
            layer = getLayerController().backgroundItem
        }
        return layer.copyWith(transformInfo = getLayerTransformInfo(layer.layerId))
    }

    fun getLayerController(): EditorMainMenuEpoxyController = binding.menuMain.layerItemController

    fun getLayerItems(): List<EditorLayerItem> = binding.menuMain.layerItemController.items

    fun getLayerPreview(): EditorPreviewView = binding.layerPreview

    /**
     * BaseActivity gets its view model from here.
     */
    override fun provideViewModel() = viewModel()

    fun viewModel(): LayerEditorViewModel = viewModelDelegate.value as LayerEditorViewModel

    /**
     * Returns null when the preview has no transform for the id. Otherwise it returns the info
     * rescaled by normalizeTransformInfo.
     */
    fun getLayerTransformInfo(layerId: Int): LayerTransformInfo? {
        val info = getLayerPreview().getLayerTransformInfo(layerId)
        return if (info != null) normalizeTransformInfo(info) else null
    }

    /**
     * Keeps the image's share of the width and changes only the reference width. For example,
     * imageWidth 540 on aspectWidth 720 with a template width of 1080 gives 540 / 720 = 0.75, then
     * 0.75 × 1080 = 810. An aspectWidth of 0 gives Infinity or NaN, which toInt turns into
     * Int.MAX_VALUE or 0.
     */
    fun normalizeTransformInfo(info: LayerTransformInfo): LayerTransformInfo {
        // rescale the image width from the preview's width to the template's width
        val widthRatio = info.imageWidth.toFloat() / info.aspectWidth
        val imageWidth = (widthRatio * aspectRatio.width).toInt()
        return info.copy(imageWidth = imageWidth, aspectWidth = aspectRatio.width)
    }

    /**
     * Raises the menu layout to its middle height before the sheet opens. The sheet's callback
     * runs a fresh EditorAction each time it fires.
     */
    fun showBackgroundPicker() {
        Firebase.analytics.logEvent("LAYER_EDITOR_CLICK_REPLACE", Bundle())
        binding.menuLayout.setHeightToMiddle(SharedMenuCallbacks.backgroundMenuHeight)
        val dialog = BackgroundPickerBottomSheet()
        dialog.callback = { EditorAction(this, 1)() }
        dialog.show(supportFragmentManager, null)
    }

    /**
     * A null item means a new layer: replaceLayerId becomes null and the sheet receives
     * KEY_NEW_LAYER = true.
     */
    fun showImagePicker(item: EditorMenuImageItem?) {
        replaceLayerId = item?.layerId
        binding.menuLayout.setHeightToMiddle(LayerEditorCallbacks.imageMenuHeightCallback)
        val isNewLayer = item == null
        val dialog = ImagePickerBottomSheet()
        dialog.arguments = bundleOf("KEY_NEW_LAYER" to isNewLayer)
        dialog.callback = { EditorAction(this, 2)() }
        dialog.show(supportFragmentManager, null)
    }

    /** The toolbar's save: writes the template to the recent projects, then exports the image. */
    fun saveTemplate() = replaceCurrentJob { lifecycleScope.launch { SaveImageAction(this@LayerEditorActivity).run() } }

    /**
     * Logs the done event, then returns to the main menu with the selection cleared.
     */
    fun onDoneClick() {
        Firebase.analytics.logEvent("LAYER_EDITOR_CLICK_DONE", Bundle())
        finishEditing()
    }

    /**
     * Passing true for createLayerIfNoExists lets the job create the layer's view when it is
     * missing.
     */
    fun launchLayerUpdate(layerId: Int, createLayerIfNoExists: Boolean) {
        lifecycleScope.launch(block = LayerUpdateJob(createLayerIfNoExists, this, layerId))
    }

    /**
     * The event value is "ON" when the layer is currently shown. The change is recorded in history
     * as VISIBILITY.
     */
    fun toggleLayerVisibility(layer: EditorLayerItem) {
        val shouldShow = layer.isShow
        val eventValue = if (shouldShow) "ON" else "OFF"
        val bundle = bundleOf("layer_hide_status" to eventValue)
        Firebase.analytics.logEvent("TEMPLATE_EDITOR_CLICK_HIDE_LAYER", bundle)
        applyLayerChanges(
            layerId = layer.layerId,
            isVisible = layer.isShow,
            history = LayerAction.VISIBILITY
        )
    }

    /**
     * The event value is "ON" when the layer is currently locked. The change is recorded in
     * history as LOCK_UNLOCK.
     */
    fun toggleLayerLock(layer: EditorLayerItem) {
        val isLocked = layer.isLocked
        val eventValue = if (isLocked) "ON" else "OFF"
        val bundle = bundleOf("layer_lock_status" to eventValue)
        Firebase.analytics.logEvent("TEMPLATE_EDITOR_CLICK_LOCK_LAYER", bundle)
        applyLayerChanges(
            layerId = layer.layerId,
            isLocked = layer.isLocked,
            history = LayerAction.LOCK_UNLOCK
        )
    }

    /**
     * Does nothing below STARTED, so the premium screen is never launched from an activity that is
     * not visible. The result comes back through premiumLauncher.
     */
    fun openPremiumPlan(source: String) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        val intent = Intent(this, PremiumPlanActivity::class.java)
        intent.putExtra("source", source)
        premiumLauncher.launch(intent)
    }

    /**
     * A null textItem opens the dialog for a new text. A result listener is registered for the
     * dialog's key on each call, and FragmentManager replaces any earlier listener for the same
     * key. That way the result goes to the item from the latest call.
     */
    fun showAddTextDialog(
        textItem: EditorMenuTextItem? = null,
        finalIndex: Boolean = false
    ) {
        val currentTextItem = textItem?.textItem
        val dialog = AddTextDialogFragment()
        dialog.isFinalIndex = finalIndex
        if (currentTextItem != null) {
            dialog.textItem = currentTextItem
        }
        supportFragmentManager.setFragmentResultListener(
            "AddTextDialogFragment", this, AddTextResultListener(26, textItem, this)
        )
        dialog.show(supportFragmentManager, null)
    }

    /**
     * A new action makes the redo list invalid, so it is cleared. The buttons are refreshed after
     * every push.
     */
    fun pushUndoState(state: UndoRedoLayerState) {
        val undoRedo = viewModel().undoRedo
        undoRedo.undoStates.add(state)
        undoRedo.redoStates.clear()
        updateUndoRedoButtons()
    }

    // restacks the layer views so they follow the order of the layer list
    fun bringLayersToFront() {
        val preview = getLayerPreview()
        // The ids are walked from last to first, so the first list item is brought forward last
        // and ends on top. For [A, B, C], the views are raised in the order C, B, A.
        val layerIds = getLayerItems().reversed().map { it.layerId }
        val container = preview.layerContainerView
        for (layerId in layerIds) {
            container.findViewById<View>(layerId)?.bringToFront()
        }
    }

    /**
     * When history is wanted, the index is read before removal so undo can put the layer back
     * where it was. If the preview has no transform for the layer, the method returns without
     * removing anything.
     */
    fun removeLayer(layer: EditorLayerItem, addToHistory: Boolean) {
        if (addToHistory) {
            val transformInfo = getLayerTransformInfo(layer.layerId) ?: return
            val position = getLayerController().indexOf(layer)
            val undoRedoState = undoRedoStateOf(
                layer.copyWith(transformInfo = transformInfo),
                LayerAction.REMOVE,
                index = position
            )
            pushUndoState(undoRedoState)
        }
        getLayerController().removeLayer(layer)

        val preview = getLayerPreview()
        val layerId = layer.layerId
        val container = preview.layerContainerView
        // The view is removed only if one with this id exists. The menu, boundary and panels are
        // then reset either way.
        val layerView = container.children.firstOrNull { it.id == layerId }
        if (layerView != null) {
            container.removeView(layerView)
        }
        preview.hideMenuAndBounder()
        finishEditing()
    }

    /**
     * Cancels the previous job before starting the next. Save, back press and stop all go through
     * here, so a newer request of this kind stops an older one that is still running.
     */
    fun replaceCurrentJob(action: () -> Any?) {
        currentJob?.cancel()
        currentJob = lifecycleScope.launch(block = SaveChangesJob(this, action))
    }

    /**
     * Stores the ratio and sizes the preview layout to it. For example, width 1080 and height 1920
     * give the constraint ratio "1080:1920".
     */
    fun setAspectRatio(aspectRatio: AspectRatio) {
        this.aspectRatio = aspectRatio
        val previewLayout = binding.layerPreviewLayout
        previewLayout.aspectRatio = aspectRatio
        previewLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = "${aspectRatio.width}:${aspectRatio.height}"
        }
    }

    /**
     * Passes the uri to setBackgroundUri in lifecycleScope.
     */
    fun replaceLayerImage(uri: Uri) {
        lifecycleScope.launch { setBackgroundUri(this@LayerEditorActivity, uri) }
    }

    /**
     * addToHistory defaults to true only when a previous layer is given. An UPDATE state is pushed
     * only if previousLayer and nextLayer are not equal under ==. The image menu is refreshed only
     * for image items.
     */
    fun updateLayer(
        previousLayer: EditorLayerItem? = null,
        nextLayer: EditorLayerItem,
        addToHistory: Boolean = previousLayer != null,
        requiredRefresh: Boolean = true
    ) {
        getLayerPreview().updateLayer(nextLayer)
        binding.menuMain.layerItemController.refreshLayer(nextLayer)
        if (nextLayer is EditorMenuImageItem) {
            binding.menuImage.setItem(nextLayer)
        }
        if (addToHistory && previousLayer != null && previousLayer != nextLayer) {
            pushUndoState(
                undoRedoStateOf(nextLayer, LayerAction.UPDATE, previousLayer = previousLayer)
            )
        }
        if (requiredRefresh) {
            launchLayerUpdate(nextLayer.layerId, true)
        }
    }

    /**
     * Checks run in this order: an open panel other than the main menu is closed and the activity
     * stays; a saved editor finishes; otherwise an EditorAction runs as the current job.
     */
    override fun onBackPressed() {
        backPressHandler.backPressedEvent().send()
        if (!binding.menuMain.isVisible) {
            finishEditing()
            return
        }
        if (viewModel().isSaved()) {
            finish()
            return
        }
        replaceCurrentJob(EditorAction(this, 0))
    }

    /**
     * setContentView must come first, because every later step reads binding. setAspectRatio runs
     * before any load job starts, since building and reading layers both use aspectRatio.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColor(R.color.ink100)
        viewModel().templateId = template.id
        setAspectRatio(template.aspectRatio)
        val currentTemplate = template
        // the template can be built locally when it has no background image
        // and every concept is either a text or an image whose file is present
        val canLoadLocally = if (currentTemplate.background?.image == null) {
            if (currentTemplate.concepts.isNotEmpty()) {
                val availableConcepts = currentTemplate.concepts.filter { concept ->
                    concept.text != null ||
                        concept.image?.originPath?.let { isFileExists(it) }.orFalse()
                }
                availableConcepts.size == currentTemplate.concepts.size
            } else {
                true
            }
        } else {
            false
        }

        if (canLoadLocally) {
            lifecycleScope.launch(block = LoadTemplateJob(template, this))
        } else {
            val thumbnailTemplate = template
            // The optimized thumbnail URL is preferred, with the cached thumbnail file as the
            // fallback. Either is shown while LoadTemplateFromThumbnailJob runs.
            val optimizeThumbnailUrl = thumbnailTemplate.getOptimizeThumbnailUrl()
            if (optimizeThumbnailUrl != null) {
                binding.layerPreviewThumbnail.load(optimizeThumbnailUrl)
            } else {
                val file = thumbnailCacheFile(thumbnailTemplate.getCacheThumbnailName())
                binding.layerPreviewThumbnail.load(file)
            }
            lifecycleScope.launch(block = LoadTemplateFromThumbnailJob(template, this))
        }
        binding.back.setOnExceptionClickListener(EditorCallback(this, 5))
        binding.save.setOnExceptionClickListener(EditorCallback(this, 11))
        // Both history lists start empty, so the buttons start disabled until
        // updateUndoRedoButtons enables them.
        binding.redo.isEnabled = false
        binding.undo.isEnabled = false
        binding.undo.setOnExceptionClickListener(EditorCallback(this, 15))
        binding.redo.setOnExceptionClickListener(EditorCallback(this, 16))
        getLayerPreview().onSingTapListener = LayerCallback(this, 6)
        getLayerPreview().onDoubleTapListener = EditorCallback(this, 10)
        getLayerPreview().onTransformListener = PreviewTransformListener(this, 3)
        val menuLayout = binding.menuLayout
        // The menu panel opens at its middle height.
        menuLayout.updateLayoutParams {
            height = menuLayout.midHeight
        }
        binding.previewArea.setOnClickListener(EditorClickListener(this, 0))

        // Each listener is tied to this activity's lifecycle, so results are delivered only while
        // it is at least STARTED.
        supportFragmentManager.setFragmentResultListener(
            "SimpleDownloadImageFragment", this, EditorResultListener(this, 2)
        )
        supportFragmentManager.setFragmentResultListener(
            "InsertNewLayerBottomSheetFragment", this, EditorResultListener(this, 0)
        )
        supportFragmentManager.setFragmentResultListener(
            "BACKGROUND_REQUEST_KEY", this, EditorResultListener(this, 1)
        )

        getLayerPreview().deleteCallback = EditorCallback(this, 6)
        getLayerPreview().editCallback = EditorCallback(this, 7)
        getLayerPreview().moreCallback = LayerCallback(this, 3)
        getLayerController().callbacks = LayerCallback(this, 4)
        binding.menuMain.setDraggingListener(EditorAction(this, 6))
        binding.menuMain.setSwipeLeftListener(EditorCallback(this, 8))
        binding.menuMain.insertCallback = EditorAction(this, 7)
        binding.menuMain.resizeCallback = EditorAction(this, 8)
        binding.menuMain.addTextCallback = EditorAction(this, 9)
        binding.menuBackground.setDoneClickListener(EditorClickListener(this, 3))
        binding.menuBackground.replaceColorCallback = EditorCallback(this, 3)
        binding.menuBackground.generateBackgroundCallback = EditorCallback(this, 4)
        binding.menuBackground.callback = LayerCallback(this, 0)
        binding.menuImage.setDoneClickListener(EditorClickListener(this, 1))
        binding.menuImage.callback = LayerCallback(this, 1)
        binding.menuImage.colorCallback = LayerCallback(this, 2)
        binding.menuText.setDoneClickListener(EditorClickListener(this, 2))
        binding.menuText.colorCallback = TextColorCallback(this)
        binding.menuText.callback = LayerCallback(this, 8)
        binding.subMenuShadow.callback = LayerCallback(this, 7)
        binding.subMenuShadow.setDoneClickListener(EditorCallback(this, 12))
        binding.subMenuOutline.callback = LayerCallback(this, 5)
        binding.subMenuOutline.setDoneClickListener(EditorCallback(this, 9))
        binding.subMenuAdjust.setAdjustListener(LayerAdjustListener(this))
        binding.subMenuAdjust.setDoneClickListener(EditorCallback(this, 2))
        binding.subMenuTransform.callback = EditorCallback(this, 13)
        binding.subMenuTransform.setDoneClickListener(EditorCallback(this, 14))
        // The opened event is sent after all wiring is done, and state collection starts last.
        backPressHandler.openedEvent().send()
        launchInLifecycle(CollectEditorStateJob(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel().isSaved()
    }

    /**
     * lifecycleScope stays active after onStop, so an unsaved editor can still save in the
     * background. Starting this job cancels any other job that replaceCurrentJob is tracking.
     */
    override fun onStop() {
        super.onStop()
        if (!viewModel().isSaved()) {
            replaceCurrentJob(LayerEditorCallbacks.stopSaveCallback)
        }
    }

    /**
     * A template load error starts a reload, and FinishErrorState closes the screen. Every other
     * error goes to BaseActivity.
     */
    override fun onErrorState(errorState: ErrorState) {
        when (errorState) {
            is TemplateLoadError -> {
                reloadTemplate()
            }

            is FinishErrorState -> {
                finish()
            }

            else -> super.onErrorState(errorState)
        }
    }

    /**
     * Each button is enabled exactly when its list in the view model has entries.
     */
    fun updateUndoRedoButtons() {
        binding.undo.isEnabled = viewModel().undoRedo.undoStates.isNotEmpty()
        binding.redo.isEnabled = viewModel().undoRedo.redoStates.isNotEmpty()
    }

    /**
     * The UI state is collected once the lifecycle is at least CREATED. The premium state uses
     * launchAndCollect's default lifecycle state.
     */
    override fun observeData() {
        super.observeData()
        val uiState = viewModel().uiState
        uiState.asStateFlow().launchAndCollect(this, Lifecycle.State.CREATED) { EditorCallback(this, 0)(it) }
        (purchaseViewModelDelegate.value as PurchaseViewModel).premiumState.launchAndCollect(this) { EditorCallback(this, 1)(it) }
    }
}
