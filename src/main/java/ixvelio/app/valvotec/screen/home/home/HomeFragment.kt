/*
 * Runs the home screen: it inflates HomeBinding, shows a first-run tutorial and an AI-background
 * popup once each (tracked by flags in the "snap_edit" preferences), and sends clicks, view-model
 * flows and activity results to handler objects built from this fragment plus an integer selector.
 * When a template needs a photo, a pending action is stored and the image picker opens first; any
 * other template selection goes to HomeBaseFragment. The result launchers are registered while the
 * fragment is constructed. The picker and notification helpers are built lazily on first use.
 */
package ixvelio.app.valvotec.screen.home.home

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentResultListener
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle

import action.TemplateAction

import app.semantics.CallbackAdapter
import ixvelio.app.valvotec.screen.picker.PermissionHelper

import appcontext.AppContext

import binding.HomeBinding

import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.valvotec.util.launchAndCollect

import datasource.DataSource

import app.dialog.HomeBackgroundDialogFragment

import homedata.HomeDataSource

import app.home.AddPhotoClickListener
import app.home.HomeActivityResultCallback
import app.home.HomeBaseFragment
import app.home.HomeFragmentAction
import app.home.HomeFragmentClickHandler
import app.home.HomeStubInflateListener

import reflect.lazy.MultiLambda

import timber.log.Timber as Logging

import notify.NotificationPermissionHelper

import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.home.view.HomeTopActionController

class HomeFragment : HomeBaseFragment() {
    lateinit var binding: HomeBinding
    override val dataSource: DataSource = HomeDataSource
    override val controller: HomeTopActionController by lazy { HomeTopActionController() }
    override val recyclerView: EpoxyRecyclerView get() = binding.rcvHomeService
    override val addButton: ImageButton get() = binding.ibMenu
    override val proBadge: ImageView get() = binding.ivProBadgeSetting

    /**
     * Holds the action deferred until a photo is picked, and blocks a second deferral while one is
     * pending.
     */
    var pendingTemplateAction: TemplateAction? = null

    /**
     * Field initialisers run at construction, which meets AndroidX's rule that launchers be
     * registered before the fragment reaches CREATED.
     */
    val imagePickerLauncher = registerForActivityResult(StartActivityForResult(), HomeActivityResultCallback(this, 1))

    val cameraLauncher = registerForActivityResult(StartActivityForResult(), HomeActivityResultCallback(this, 2))

    init {
        registerForActivityResult(StartActivityForResult(), HomeActivityResultCallback(this, 0))
    }

    /**
     * The lazy delegate runs its initializer on the first .value read; onStart casts the result to
     * NotificationPermissionHelper.
     */
    val notificationPermissionHelper = lazy(HomeFragmentAction(this, 2))

    override fun observeState() {
        super.observeState()
        // Collection is tied to viewLifecycleOwner rather than the fragment, so it follows the
        // view's lifetime.
        viewModel.receivedUri.launchAndCollect(viewLifecycleOwner) { HomeFragmentClickHandler(this, 0)(it) }
        viewModel.shouldPickImage.launchAndCollect(viewLifecycleOwner) { HomeFragmentClickHandler(this, 1)(it) }
    }

    /**
     * Read only through showImagePicker, which casts the value to PermissionHelper and throws
     * ClassCastException if the initializer yields another type.
     */
    val imagePicker = lazy(HomeFragmentAction(this, 1))

    fun showAddButton() {
        binding.stubTutorial.isVisible = false
        binding.vAddPhoto.isVisible = true
    }

    /**
     * Back only finishes the activity when the add-photo view is visible; while the tutorial hides
     * it, the first back press dismisses the tutorial instead.
     */
    override fun navigateBack() {
        when (binding.vAddPhoto.isVisible) {
            true -> requireActivity().finish()
            else -> showAddButton()
        }
    }

    override fun setupViews() {
        super.setupViews()
        // On a fresh install the flag reads false, is written true and the tutorial is shown; on
        // later launches this block is skipped.
        if (AppContext.get().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("IS_HOME_TUTORIAL_SHOWN", false).not()) {
            // The flag is stored before inflating, so a failed inflate still counts as shown and
            // is not retried.
            AppContext.get().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                .edit().putBoolean("IS_HOME_TUTORIAL_SHOWN", true)
                .apply()
            // The listener is set before inflate() so that it fires for this inflation.
            binding.stubTutorial.setOnInflateListener(HomeStubInflateListener(this))
            // ViewStub.inflate throws IllegalStateException once the stub has been replaced; that
            // exception, like any other here, is only logged.
            try {
                binding.vAddPhoto.isVisible = false
                binding.stubTutorial.inflate()
                binding.stubTutorial.isVisible = true
            } catch (e: Exception) {
                Logging.e(e)
            }
        }
        // This runs independently of the tutorial check, so a first launch can show both the
        // tutorial and the popup.
        if (AppContext.get().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                .getBoolean("IS_HOME_AI_BACKGROUND_GENERATION_POPUP_SHOWN", false).not()) {
            AppContext.get().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                .putBoolean("IS_HOME_AI_BACKGROUND_GENERATION_POPUP_SHOWN", true).apply()
            val fragmentManager = parentFragmentManager
            val owner = viewLifecycleOwner
            // getBoolean returns false when "data" is absent, so the picker opens only when the
            // dialog explicitly sets true.
            val resultListener = FragmentResultListener { _, result -> if (result.getBoolean("data")) showImagePicker(this) }
            val dialog = HomeBackgroundDialogFragment()
            // The listener is registered before show so no result is missed. Being bound to the
            // view lifecycle owner, it goes away with the view.
            fragmentManager.setFragmentResultListener("HomeBackgroundGenerationDialogFragment", owner, resultListener)
            dialog.show(fragmentManager, null)
        }
        binding.imgLogo.setOnClickListener(AddPhotoClickListener(this, 1))
        binding.vAddPhoto.setOnClickListener(AddPhotoClickListener(this, 0))
        controller.topActionCallback = HomeFragmentClickHandler(this, 2)
        controller.generateBackgroundCallback = HomeFragmentClickHandler(this, 3)
        controller.onSearchItemClick = HomeFragmentAction(this, 3)
    }

    override fun onTemplateSelected(item: Template) {
        // A null shouldPickImage counts as false and falls through to the base handling, and so
        // does the template that the pending action opens with the photo placed (the action is
        // cleared only after it has run).
        if (item.shouldPickImage == true && pendingTemplateAction == null) {
            // Captures the template and this fragment; the picker is then opened, and the action
            // waits until a photo is available.
            pendingTemplateAction = MultiLambda(15, item, this)
            showImagePicker(this)
        } else super.onTemplateSelected(item)
    }

    override fun setCategories(categories: List<Any>) {
        @Suppress("UNCHECKED_CAST")
        controller.items = categories as List<HomeTemplateCategory>
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = HomeBinding.inflate(inflater, container, false)
        // The lateinit binding backs recyclerView, addButton and proBadge; reading them before
        // this line throws UninitializedPropertyAccessException.
        this.binding = binding
        // A screen view is logged every time the view is recreated, not just once per fragment.
        dataSource.screenView().log()
        return binding.root
    }

    companion object {
        const val REQUEST_NONE = 0

        @JvmStatic
        fun showImagePicker(fragment: HomeFragment) {
            val onPicked = HomeFragmentAction(fragment, 0)
            (fragment.imagePicker.value as PermissionHelper).requestPermissions(CallbackAdapter(3, onPicked))
        }
    }

    override fun onDestroy() {
        // Runs every time the fragment is destroyed and is written before the base class tears
        // down.
        AppContext.get().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("first_launch", false).apply()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        if (lifecycle.currentState >= Lifecycle.State.STARTED) {
            val helper = notificationPermissionHelper.value as NotificationPermissionHelper
            // Notification permission is only requested at runtime from Android 13 on
            if (Build.VERSION.SDK_INT >= 33) {
                // 0 is PackageManager.PERMISSION_GRANTED, so the request launches whenever this
                // check runs and the permission is not yet granted.
                if (ContextCompat.checkSelfPermission(helper.context, "android.permission.POST_NOTIFICATIONS") != 0) {
                    helper.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                }
            }
        }
    }
}
