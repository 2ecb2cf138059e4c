/*
 * Builds the page around two Epoxy controllers and a permission helper, all made lazily by
 * ControllerFactoryLambda (indexes 0 to 2). onViewCreated wires the album strip and a three-column
 * image grid, starts the paging submission and collects the picker's UI state. Permission results,
 * the settings button and state changes all go through FragmentCallbackLambda, told apart by
 * index. Chosen or captured images leave only through onUriSelected.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.insertlayer.InsertLayerViewModel
import binding.GalleryPageBinding
import ixvelio.app.valvotec.screen.picker.ImagePickerViewModel
import ixvelio.app.valvotec.screen.picker.PermissionHelper
import ixvelio.app.valvotec.util.launchAndCollect
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.view.TabItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The sheets' Gallery page: once the photo permission is granted, the device's albums in a strip
 * (the first selected) over the selected album's images, with a camera tile first; a picked or
 * taken image goes to the sheet as its result (the editor sends it through background removal).
 */
class GalleryFragment : Fragment(), GalleryPlaceholderInterface, GalleryPlaceholderMarker {
    lateinit var binding: GalleryPageBinding
    val viewModel: ImagePickerViewModel by viewModel()
    /**
     * Scoped to the activity, so this page shares the selected tab and the result with the sheet.
     */
    private val insertLayerViewModel: InsertLayerViewModel by activityViewModels()
    /**
     * Going by the casts below, index 0 builds the album controller, 1 the image controller and 2
     * the permission helper.
     */
    private val categoryLazy = lazy(ControllerFactoryLambda(this, 0))
    private val imageLazy = lazy(ControllerFactoryLambda(this, 1))
    private val permissionLazy = lazy(ControllerFactoryLambda(this, 2))
    val categoryController get() = categoryLazy.value as GalleryCategoryController
    val imageController get() = imageLazy.value as GalleryImagePickerController

    /** The collection of the selected album's images. */
    var scope: Job? = null
    /**
     * Kept in saved state because the fragment may be recreated while the camera app runs, and the
     * result then reaches the new instance.
     */
    private var cameraUri: Uri? = null
    /**
     * Registered at construction, as activity results require. A false result, whether cancelled
     * or failed, is ignored.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        if (taken) onUriSelected(cameraUri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) cameraUri = savedInstanceState.getParcelable(KEY_CAMERA_URI)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_CAMERA_URI, cameraUri)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GalleryPageBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rcvAlbum.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rcvAlbum.setController(categoryController)
        binding.rcvImage.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rcvImage.setController(imageController)
        binding.btnAllow.setOnClickListener { requestPermission() }
        binding.btnSettings.setOnClickListener { FragmentCallbackLambda(this, 1)(null) }
        // Launched on the fragment's lifecycleScope, whereas the two collections below follow the
        // view lifecycle.
        lifecycleScope.launch(block = SubmitPagingDataCoroutine(this))
        viewModel.uiState.launchAndCollect(viewLifecycleOwner) { FragmentCallbackLambda(this, 2)(it) }
        // Asks for the photo permission (and loads) when the sheet first turns to this page.
        insertLayerViewModel.selectedTab.filter { it == TabItem.GALLERY }.take(1)
            .launchAndCollect(viewLifecycleOwner) { requestPermission() }
    }

    /**
     * The result comes back through FragmentCallbackLambda index 0. Both the allow button and the
     * first switch to the gallery tab make this request.
     */
    private fun requestPermission() =
        (permissionLazy.value as PermissionHelper).requestPermissions(FragmentCallbackLambda(this, 0))

    /** Takes a picture into a new temp file shared through the FileProvider. */
    fun launchCamera() {
        // The authority, the package name plus .provider, must match a FileProvider declared in
        // the manifest, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.provider", viewModel.createCameraImageFile())
        cameraUri = uri
        takePicture.launch(uri)
    }

    fun onUriSelected(uri: Uri?) {
        // A null URI is dropped, so the sheet only receives a real URI.
        if (uri != null) insertLayerViewModel.result.post(uri)
    }

    private companion object {
        const val KEY_CAMERA_URI = "camera_uri"
    }
}
