/*
 * Runs the background-removal editor screen. It connects the back, save, undo, redo, crop,
 * preview, tab and slider controls to the drawing pad vSnapPad and to two view models, and it
 * feeds their flows back into the pad and the two thumbnails. Collectors started in onCreate
 * follow the fragment lifecycle. Those started in onViewCreated follow the view lifecycle and read
 * binding, which is non-null only between onCreateView and onDestroyView. Edit history lives both
 * in the pad and in the editor view model's brushStacks, so both are checked when enabling buttons
 * or leaving the screen.
 */
package ixvelio.app.valvotec.screen.removebg.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import java.util.Stack
import kotlinx.coroutines.launch
import app.viewmodel.BaseActivity
import app.viewmodel.showBannerError
import app.viewmodel.showPopUpDiscardChanges
import base.lazyViewModel
import binding.RemoveBackgroundMainEditorBinding
import cutout.CutoutError
import app.editor.ImageEditor
import extensions.launchOnViewLifecycle
import app.removebg.editor.EditorParams
import app.removebg.editor.EditorUiModel
import app.removebg.editor.EmptyEditorState
import app.removebg.editor.RemoveBackgroundEditorViewModel
import ui.state.ErrorContent
import ui.state.ErrorState
import clicks.setOnSafeClick as setOnSafeClickListener
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.removebg.editor.ActivityResultCollector
import app.removebg.editor.CropCollector
import app.removebg.editor.EditorCallbacks
import app.removebg.editor.ResultCollector
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.removebg.customview.BrushImageView

class RemoveBackgroundMainEditorFragment : Fragment() {
    val editorViewModel: RemoveBackgroundEditorViewModel by lazyViewModel()
    /**
     * Supplies the original, cutout and mask bitmaps, crop and clear-canvas events, and the cutout
     * error flow; handleEffect calls processCutout on it for a CutoutError retry.
     */
    val cutoutViewModel: ImageEditor by lazyViewModel()
    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! below assumes the view
     * currently exists and throws otherwise.
     */
    var binding: RemoveBackgroundMainEditorBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collected on the fragment's lifecycleScope, so params can arrive before or after the
        // view exists, which is why handleParams reaches the pad through binding?.
        lifecycleScope.launch { editorViewModel.params.collect { handleParams(it) } }
        lifecycleScope.launch { ActivityResultCollector(this@RemoveBackgroundMainEditorFragment)() }
        lifecycleScope.launch { ResultCollector(this@RemoveBackgroundMainEditorFragment)() }
        lifecycleScope.launch { CropCollector(this@RemoveBackgroundMainEditorFragment)() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            RemoveBackgroundMainEditorBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment instance lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with viewLifecycleOwner, so the callback is removed with the view; created
        // enabled, it intercepts every system back press and routes it to handleBackPress.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        })

        binding!!.run {
            back.setOnClickListener { handleBackPress() }
            save.setOnClickListener {
                // The SaveImage action carrying the pad's current stacks is sent before
                // EditorCallbacks is handed to withPendingOperations, so the view model holds the
                // stacks by the time that callback runs.
                val action = RemoveBackgroundEditorViewModel.ViewAction.SaveImage(vSnapPad.undoStack, vSnapPad.redoStack)
                editorViewModel.updateViewAction(action)
                vSnapPad.withPendingOperations(EditorCallbacks(this@RemoveBackgroundMainEditorFragment, 0)::invoke)
            }

            btnRefresh.setOnClickListener {
                editorViewModel.showAdRequestCut()
            }

            btnCrop.setOnClickListener {
                editorViewModel.openCrop()
            }

            // Show the original image while the preview button is held down
            preview.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        vSnapPad.showOriginImage = true
                    }

                    MotionEvent.ACTION_UP -> {
                        vSnapPad.showOriginImage = false
                    }
                }
                // Consuming ACTION_DOWN keeps this listener receiving the rest of the gesture,
                // including the ACTION_UP that hides the original again.
                true
            }

            undo.setOnClickListener { vSnapPad.undoAction() }
            redo.setOnClickListener { vSnapPad.redoAction() }

            // Restores history kept in the view model across view recreation, falling back to
            // empty stacks when none is stored.
            vSnapPad.setUndoRedoStacks(
                editorViewModel.undoBrushActionStack ?: Stack(),
                editorViewModel.redoBrushActionStack ?: Stack()
            )

            // Runs after the stacks are set, so undo and redo start enabled to match any restored
            // history.
            updateButtonStates()

            // Tab positions double as brush mode ordinals in both directions
            // (selectBrushMode(tab.position) and getTabAt(brushMode.ordinal)), so tab 0 erase and
            // tab 1 restore must match the enum order.
            tabLayout.getTabAt(0)?.setCustomView(createTabView(
                R.drawable.ic_eraser,
                getString(R.string.common_erase)
            ))
            tabLayout.getTabAt(1)?.setCustomView(
                createTabView(
                    R.drawable.ic_revert,
                    getString(R.string.common_restore)
                )
            )

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    editorViewModel.selectBrushMode(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
            // Assumes editorState currently holds an EditorUiModel; any other value throws
            // ClassCastException. The listener is already attached, so selecting a different tab
            // here also calls selectBrushMode.
            val brushMode = (editorViewModel.editorState.value as EditorUiModel).brushMode
            tabLayout.getTabAt(brushMode.ordinal)?.select()

            // The float slider value is truncated, so 37.8 becomes a 37-pixel brush.
            slider.addOnChangeListener { _, value, _ ->
                updateBrushSize(value.toInt())
            }

            // The size preview circle is visible only while the thumb is being dragged.
            slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(view: Slider) {
                    brushSize.visibility = View.VISIBLE
                }

                override fun onStopTrackingTouch(view: Slider) {
                    brushSize.visibility = View.GONE
                }
            })

            brushSize.visibility = View.GONE

            // Each brush change re-evaluates which of undo and redo are enabled.
            vSnapPad.setOnBrushChangeListener { _, _ -> updateButtonStates() }
            vSnapPad.setMiniMapView(minimap)

            // Both this flow and the cutout error flow feed handleBlockState, so whichever emits
            // last decides whether the blocking overlay shows.
            launchOnViewLifecycle { editorViewModel.blockState.collect { handleBlockState(it) } }
            launchOnViewLifecycle { cutoutViewModel.error.collect { handleBlockState(it) } }
            launchOnViewLifecycle { cutoutViewModel.updateMask.collect { binding!!.vSnapPad.setMaskBitmap(it) } }
            launchOnViewLifecycle { cutoutViewModel.updateCrop.collect { binding!!.vSnapPad.crop(it) } }
            launchOnViewLifecycle { cutoutViewModel.clearCanvas.collect { binding!!.vSnapPad.clear() } }

            cutoutImage.isSelected = true

            originalImage.setOnSafeClickListener { editorViewModel.showOriginalLayer() }

            cutoutImage.setOnSafeClickListener { editorViewModel.showCutoutLayer() }

            launchOnViewLifecycle { cutoutViewModel.cutoutBitmap.collect { binding!!.cutoutImage.setImageBitmap(it) } }
            launchOnViewLifecycle { cutoutViewModel.originalBitmap.collect { binding!!.originalImage.setImageBitmap(it) } }
            // originalBitmap is collected twice: once for the thumbnail above and once as the
            // pad's starting image.
            launchOnViewLifecycle { cutoutViewModel.originalBitmap.collect { binding!!.vSnapPad.setInitialImageBitmap(it) } }
            launchOnViewLifecycle { editorViewModel.editorState.collect { binding!!.vSnapPad.setBrushMode(it.brushMode) } }
        }
    }

    /**
     * Inflating with a null parent ignores the layout's root params; the root must be a TextView,
     * or the cast below throws.
     */
    fun createTabView(drawableRes: Int, text: String): TextView {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.custom_tab_layout, null, false)
            ?: throw NullPointerException("rootView")
        val tv = view as TextView
        tv.text = text
        // Puts the icon on the left of the label at its intrinsic size.
        tv.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
        return tv
    }

    /**
     * The retry action for an error: a CutoutError reruns processCutout, and EmptyEditorState
     * resends SaveImage with the pad's stacks inside withPendingOperations. Any other ErrorContent
     * does nothing.
     */
    fun handleEffect(effect: ErrorContent) {
        when (effect) {
            is CutoutError -> {
                cutoutViewModel.processCutout()
            }

            is EmptyEditorState -> {
                binding!!.vSnapPad.withPendingOperations {
                    val vSnapPad = binding!!.vSnapPad
                    editorViewModel.updateViewAction(
                        RemoveBackgroundEditorViewModel.ViewAction.SaveImage(vSnapPad.undoStack, vSnapPad.redoStack)
                    )
                }
            }
        }
    }

    fun handleBackPress() {
        val hasUndoActions = binding!!.vSnapPad.hasUndo()
        // Leaves at once only when both the pad and the view model have no undo history.
        if (!hasUndoActions && editorViewModel.brushStacks.undoStack.isEmpty()) {
            activity?.finish()
        } else {
            // Ask before discarding the current edits
            val baseActivity = activity as? BaseActivity
            // When the host is not a BaseActivity and edits exist, no popup is shown and the
            // screen stays.
            if (baseActivity != null) {
                val message = getString(R.string.popup_back_body)
                baseActivity.showPopUpDiscardChanges(
                    message = message,
                    onConfirm = { activity?.finish() },
                    onCancel = {},
                )
            }
        }
        // The cancel event is logged on every back attempt, including ones that end in the popup
        // being dismissed.
        val eventParams = Bundle()
        Firebase.analytics.logEvent("EDIT_CUTOUT_CLICK_CANCEL", eventParams)
    }

    fun handleParams(params: EditorParams) {
        cutoutViewModel.loadBitmaps(
            params.editingBitmapPath,
            params.maskBitmapPath,
            params.cropRect,
            false
        )
        // A no-op when params arrive before the view exists; onViewCreated then restores the
        // stacks from the view model instead.
        binding?.vSnapPad?.setUndoRedoStacks(
            params.undoBrushActionStack,
            params.redoBrushActionStack
        )
    }

    fun handleBlockState(blockState: ErrorState) {
        // ErrorContent shows a banner and the blocking overlay, both retrying through
        // handleEffect; each call replaces the retry listener with the newest error. Any other
        // ErrorState hides the overlay and retry button.
        if (blockState is ErrorContent) {
            val baseActivity = activity as? BaseActivity
            baseActivity?.showBannerError(blockState, null) {
                handleEffect(blockState)
            }
            binding!!.blockView.visibility = View.VISIBLE
            val btnRetry = binding!!.btnRetry
            btnRetry.visibility = View.VISIBLE
            btnRetry.setOnClickListener {
                handleEffect(blockState)
            }
        } else {
            binding!!.btnRetry.visibility = View.GONE
            binding!!.blockView.visibility = View.GONE
        }
    }

    fun updateBrushSize(width: Int) {
        // The on-screen preview is a width-by-width square sized in view pixels.
        binding!!.brushSize.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.width = width
            height = width
        }
        val size = width.toFloat()
        binding!!.vSnapPad.run {
            brushSize = size
            val brushImageView = this.binding.brushImageView as BrushImageView
            val scale = engine.realZoom
            // The radius is converted from screen pixels to image space: a width of 80 at realZoom
            // 2 gives 80 / 2 / 2 = 20.
            brushImageView.brushRadius = size / scale / 2
            brushImageView.zoomScale = scale
        }
    }

    fun updateButtonStates() {
        // Undo is enabled when either the pad or the view model's stored history has something to
        // undo.
        val hasUndoActions = binding!!.vSnapPad.hasUndo() || !editorViewModel.brushStacks.undoStack.isEmpty()

        binding!!.undo.isEnabled = hasUndoActions

        // Redo is enabled from the BrushImageView's undone strokes or the view model's stored redo
        // stack.
        val hasRedoActions = (binding!!.vSnapPad.binding.brushImageView as BrushImageView)
            .undoneStrokes
            .isNotEmpty()
            || editorViewModel.brushStacks.redoStack.isNotEmpty()

        binding!!.redo.isEnabled = hasRedoActions
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
