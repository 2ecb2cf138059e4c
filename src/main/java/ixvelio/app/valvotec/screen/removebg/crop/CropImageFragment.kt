/*
 * The crop screen. onCreate reads the image and mask paths into the view model. The view shows the
 * image in the cropper with the ratio presets below it. A tapped preset reshapes the crop window
 * in applyRatio and stores the resulting rect in the view model. Three collectors started on the
 * view lifecycle react to the view model's secondary state, errors and main state. binding exists
 * only between onCreateView and onDestroyView, so later callers reach it through null checks.
 */
package ixvelio.app.valvotec.screen.removebg.crop

import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.editor.ImageEditor
import app.viewmodel.BaseActivity
import base.lazyViewModel
import binding.CropImageBinding
import extensions.launchOnViewLifecycle
import koin.KoinViewModelFactory

/**
 * The crop screen (to_crop from the cutout editor, with "bitmapPath" and "maskPath"): the ratio
 * presets set the cropper's window; done crops the image and its mask alike and hands both back
 * to the editor's image editor.
 */
class CropImageFragment : Fragment() {
    @JvmField
    var binding: CropImageBinding? = null

    /**
     * NONE skips synchronization, so the first access must come from a single thread.
     */
    val viewModel: CropViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, KoinViewModelFactory)[CropViewModel::class.java]
    }

    val imageEditor: Lazy<ImageEditor> = lazyViewModel()

    /**
     * Lives in the fragment, so one controller outlives view recreation while the views are
     * rebuilt around it.
     */
    val ratioController: Lazy<RatioEpoxyController> = lazy(LazyThreadSafetyMode.NONE) { RatioEpoxyController() }

    /** Moves the cropper's window to a rect of the image (null: the whole image). */
    val autoScrollController = CropWindow()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate so the paths reach the view model before any view exists. A missing
        // argument leaves null.
        viewModel.bitmapPath = arguments?.getString("bitmapPath")
        viewModel.maskPath = arguments?.getString("maskPath")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CropImageBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment no longer holds the destroyed view tree. applyRatio and
        // CropWindow then see null and return.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.done.setOnClickListener(CropClickListener(this, 0))
        binding.back.setOnClickListener(CropClickListener(this, 1))
        // decodeFile gives null for an unreadable file, which leaves the cropper without an image.
        binding.cropImageView.setImageBitmap(BitmapFactory.decodeFile(viewModel.bitmapPath ?: ""))
        val controller = ratioController.value
        // Reassigned on each view creation. applyRatio reads the binding live when it is called.
        controller.onRatioSelected = { applyRatio(it) }
        binding.rcvRatio.setController(controller)
        launchOnViewLifecycle { CropSecondaryStateCollector(this, this@CropImageFragment).collect() }
        launchOnViewLifecycle { CropErrorFlowCollector(this@CropImageFragment).collect() }
        launchOnViewLifecycle { CropStateCollector(this@CropImageFragment).collect() }
    }

    private fun applyRatio(ratio: AspectRatioOption) {
        // Does nothing when no view is bound.
        val cropper = binding?.cropImageView ?: return
        // Any option other than a FixedRatio or FREE, ORIGINAL included, locks the window to the
        // whole image's width:height. For example, a 4000x3000 image gives 4:3. Without a
        // whole-image rect, the ratio is simply unlocked.
        when {
            // A fixed preset locks the window to its X:Y.
            ratio is FixedRatio -> cropper.setAspectRatio(ratio.aspectRatioX, ratio.aspectRatioY)
            // FREE drops the ratio lock.
            ratio == AspectRatioPreset.FREE -> cropper.clearAspectRatio()
            else -> cropper.wholeImageRect?.let { cropper.setAspectRatio(it.width(), it.height()) }
                ?: cropper.setFixedAspectRatio(false)
        }
        // The view model keeps the window, so the error's fallback to the original is a change.
        viewModel.cropRectState.value = cropper.cropRect
    }

    /**
     * Only a BaseActivity host can dismiss its loading indicator; any other host is left as it is.
     */
    fun hideProgress() {
        (activity as? BaseActivity)?.dismissLoading()
    }

    /**
     * An inner class, so it reads the fragment's current binding rather than one captured earlier.
     */
    inner class CropWindow {
        fun autoScroll(rect: Rect?) {
            val cropper = binding?.cropImageView ?: return
            // A null rect only unlocks the ratio and leaves the window where it is. Any other rect
            // moves the window there.
            if (rect == null) cropper.setFixedAspectRatio(false) else cropper.cropRect = rect
        }
    }
}
