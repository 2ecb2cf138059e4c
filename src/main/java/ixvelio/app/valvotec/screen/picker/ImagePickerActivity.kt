/*
 * Runs the image picker: a three-column grid of the selected album's images, an album overlay and
 * a camera shortcut. onCreate wires the views to the two Epoxy controllers and click listeners,
 * starts collecting view state, and only then asks for the photo permission. The grid controller
 * reports back through ImagePickerListener. A chosen Uri is returned by a coroutine that sets the
 * result and finishes.
 */
package ixvelio.app.valvotec.screen.picker

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import binding.ImagePickerBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** What the grid's controller reports: an image was chosen, or the camera tile was tapped. */
interface ImagePickerListener {
    /**
     * The activity ignores a null uri.
     */
    fun onImageSelected(uri: Uri?)
    fun openCamera()
}

/**
 * The image picker: asks for the photo permission, lists the albums and the selected album's
 * images from MediaStore, or takes a camera picture, and returns the chosen Uri with RESULT_OK.
 */
class ImagePickerActivity : AppCompatActivity(), ImagePickerListener {
    @JvmField
    var binding: ImagePickerBinding? = null
    val viewModel by lazy { analytics.Analytics.resolveViewModel(ImagePickerViewModel::class, viewModelStore, defaultViewModelCreationExtras, null, utils.BooleanUtils.getScope(this), null) }
    /**
     * Both controllers are created on first access and take the activity, so their callbacks can
     * reach it.
     */
    val imagePickerController by lazy { ImagePickerController(this, this) }
    val albumPickerController by lazy { AlbumPickerController(this) }
    var loadImagesJob: Job? = null
    /**
     * The file the camera writes into. It is kept in the saved state so the result can still be
     * matched after the activity is recreated.
     */
    private var cameraUri: Uri? = null
    /**
     * Registered at construction, as the Activity Result API requires before the activity starts.
     * taken is false when the user cancels, and then nothing is returned.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        if (taken) onImageSelected(cameraUri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the camera target, so a picture finished while the activity was recreated still
        // maps to its file.
        if (savedInstanceState != null) cameraUri = savedInstanceState.getParcelable(KEY_CAMERA_URI)
        val views = ImagePickerBinding.inflate(layoutInflater)
        binding = views
        setContentView(views.root)
        views.rvImages.layoutManager = GridLayoutManager(this, 3)
        views.rvImages.setController(imagePickerController)
        views.rvAlbums.layoutManager = LinearLayoutManager(this)
        views.rvAlbums.setController(albumPickerController)
        views.layoutTitle.setOnClickListener(ImagePickerClickListener(this, 0))
        views.layoutAlbum.setOnClickListener(ImagePickerClickListener(this, 1))
        views.tvBack.setOnClickListener(ImagePickerClickListener(this, 2))
        imagePickerController.addLoadStateListener(PickerCallback(this, 1))
        lifecycleScope.launch(block = ViewStateCollector(this))
        // The permission request comes last, after the controllers, listeners and collector are
        // set up, so its callback finds them ready.
        PermissionHelper(this).requestPermissions(PickerCallback(this, 0))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_CAMERA_URI, cameraUri)
    }

    fun setAlbumLayoutVisible(visible: Boolean) {
        // The !! throws if this is called before onCreate sets the binding.
        binding!!.layoutAlbum.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onImageSelected(uri: Uri?) {
        // Runs in the lifecycle scope, so setting the result and finishing stop if the activity is
        // destroyed first.
        if (uri != null) lifecycleScope.launch(block = SetResultAndFinishCoroutine(this, uri))
    }

    /** Takes a picture into a new temp file (ImagePickerViewModel.createCameraImageFile) shared through the FileProvider. */
    override fun openCamera() {
        // The authority is the package name plus ".provider" and must match the FileProvider
        // declared for the app. The target file comes from the view model.
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", viewModel.createCameraImageFile())
        // Stored before launching, so both the result callback and onSaveInstanceState see it.
        cameraUri = uri
        takePicture.launch(uri)
    }

    // `$stable` (ImagePickerClickListener reads it) is the field the Compose compiler plugin adds.

    private companion object {
        const val KEY_CAMERA_URI = "camera_uri"
    }
}
