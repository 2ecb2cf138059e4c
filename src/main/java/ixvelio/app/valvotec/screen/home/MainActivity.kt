/*
 * Hosts the home screen. It sets up the bottom navigation, then reads the remote version config to
 * decide between a blocking force-update dialog, an optional update dialog, or opening the main
 * screen straight away. Incoming intents go through handleIncomingIntent, which takes a Uri from a
 * shared stream extra or from a "uri" query parameter and publishes it to
 * homeViewModel.receivedUri. onNewIntent sets homeViewModel.shouldPickImage only when no Uri was
 * published. observeData collects the recent-project view model's loading state, templates and
 * navigation visibility for the activity's lifetime.
 */
package ixvelio.app.valvotec.screen.home

import app.ads.init.AdsInitializer as AdManager
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import home.BottomNavItemSelectedListener
import app.viewmodel.BaseActivity
import app.viewmodel.ViewModelInitializer
import app.viewmodel.EditorViewModel as BaseViewModel
import base.ForceUpdateAction
import binding.MainBinding
import ixvelio.app.valvotec.util.launchAndCollect
import com.android.facebook.ads
import app.core.RemoteConfigManager as AppConfig
import kotlinx.coroutines.launch
import home.HomeViewModel
import home.MainActivityCollector
import home.MainActivityInitializer
import home.StartupFollowUpJob
import home.StartupJob
import home.UpdateDialogAction
import app.startup.DependencyResolver as InjectInitializer
import listeners.DismissCallback
import timber.log.Timber as Logger
import androidx.navigation.NavController as Navigator
import androidx.lifecycle.lifecycleScope
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.home.project.RecentProjectViewModel
import androidx.core.text.HtmlCompat as HtmlTexts
import ui.BindingInitializer
import ui.ConfirmDialog

class MainActivity : BaseActivity() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so these values must first be touched on a single
     * thread; injectedService uses SYNCHRONIZED instead.
     */
    val binding: MainBinding by lazy(LazyThreadSafetyMode.NONE, BindingInitializer(this, 4))
    private val homeViewModel: HomeViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, 7))
    private val projectViewModel: RecentProjectViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, 8))
    private val injectedService by lazy(LazyThreadSafetyMode.SYNCHRONIZED, InjectInitializer(this, 4))
    val navController: Navigator by lazy(MainActivityInitializer(this, 1))
    val adManager: AdManager by lazy(MainActivityInitializer(this, 0))

    /**
     * The base activity receives homeViewModel as its view model.
     */
    override fun provideViewModel(): BaseViewModel = homeViewModel

    /**
     * A null current destination, such as before a graph is set, gives false rather than throwing.
     */
    val isProjectScreen: Boolean
        get() {
            val destination = navController.currentDestination
            return destination != null && destination.id == R.id.projectFragment
        }

    override fun onBackPressed() {
        // navigateUp returns false when the back stack has nothing to pop, and only then does the
        // default back handling run.
        if (!navController.navigateUp()) {
            super.onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Backing out of the project screen first means the new intent is handled from the screen
        // beneath it.
        if (isProjectScreen) onBackPressed()
        if (!handleIncomingIntent(intent)) {
            // A null intent or a missing extra both count as false.
            val shouldPickImage = intent?.getBooleanExtra("KEY_SHOULD_PICK_IMAGE", false) == true
            if (shouldPickImage) {
                // The homeTemplate destination is also left before the flag is raised.
                if (navController.currentDestination?.id == R.id.homeTemplate) onBackPressed()
                // retry until the flag is set to true
                val state = homeViewModel.shouldPickImage
                // The new value does not depend on the one read, so the first successful swap ends
                // the loop; a concurrent write in between only adds one more pass.
                do {
                    val current = state.value
                } while (!state.compareAndSet(current, true))
            }
        }
    }

    override fun onResume() {
        ads.get(this)
        super.onResume()
        // Templates are reloaded every time the activity returns to the foreground, not only on
        // first start.
        projectViewModel.refreshTemplates()
    }

    override fun observeData() {
        super.observeData()
        // Both collectors are bound to this activity through launchAndCollect, so collection
        // follows its lifecycle.
        projectViewModel.loadingFlow.launchAndCollect(this, collector = MainActivityCollector(this, 1))
        projectViewModel.templatesFlow.launchAndCollect(this, collector = MainActivityCollector(this, 2))
        // The projects tab hides the bottom navigation while it is in select mode.
        projectViewModel.showNavigation.launchAndCollect(this) { binding.bottomNav.visibility = if (it) android.view.View.VISIBLE else android.view.View.GONE }
    }

    override fun setupView() {
        // The first access to the lazy binding inflates the layout here.
        setContentView(binding.root)
        // A null tint list shows the menu icons in their own colours instead of a single tint.
        binding.bottomNav.itemIconTintList = null
        binding.bottomNav.setOnItemSelectedListener(BottomNavItemSelectedListener(this, 9))

        // Built once and either invoked right away or passed to the update dialog's dismiss
        // callback.
        val openMainScreen = MainActivityInitializer<Unit>(this, 2)
        val config = AppConfig.getVersionConfig()
        // The order of checks matters. With no config the main screen opens. A force update shows
        // a dialog with no negative, close or dismiss action, so this branch never calls
        // openMainScreen. An optional update opens the main screen only when its dialog is
        // dismissed.
        if (config == null) {
            openMainScreen.invoke()
        } else if (AppConfig.getVersionConfig()?.isForceUpdate() == true) {
            // Title and message fall back to string resources when the config leaves them null.
            val title = config.title ?: getString(R.string.popup_force_update_title)
            val msg = config.message ?: getString(R.string.popup_force_update_body)
            val url = config.url

            val onUpdate = ForceUpdateAction(this, url)
            ConfirmDialog().apply {
                this.title = title
                this.message = msg
                this.title = title
                onPositive = onUpdate
                onNegative = null
                // Because the dialog is not cancelable, the user cannot dismiss it with back or an
                // outside tap.
                isCancelable = false
                onClose = null
                gravity = 80
                onDismiss = null
            }.show(supportFragmentManager, null)
        } else if (AppConfig.getVersionConfig()?.isNewUpdate() == true) {
            val title = config.title ?: getString(R.string.popup_update_available_title)
            // With no config message, the HTML body resource is formatted with the latest app
            // version, or with an empty string when that version is null.
            val msg: CharSequence = config.message
                ?: HtmlTexts.fromHtml(
                    getString(
                        R.string.popup_update_available_body,
                        AppConfig.getFetchConfig().latestAppVersion ?: ""
                    ), 63
                )

            val onUpdate = UpdateDialogAction(this, 0)
            val onLater = UpdateDialogAction(this, 1)
            // The main screen opens once this dialog is dismissed.
            val dismissCallback = DismissCallback(10, openMainScreen)
            ConfirmDialog().apply {
                this.title = title
                this.message = msg
                this.title = title
                onPositive = onUpdate
                onNegative = onLater
                isCancelable = true
                onClose = null
                gravity = 80
                onDismiss = dismissCallback
            }.show(supportFragmentManager, null)
        } else {
            openMainScreen.invoke()
        }

        // Both startup jobs are launched whichever branch ran above. They run in lifecycleScope,
        // so they are cancelled when the activity is destroyed.
        lifecycleScope.launch(block = StartupJob(this, null))
        lifecycleScope.launch(block = StartupFollowUpJob(this, null))
    }

    /**
     * Holds the last Uri taken from a query parameter. Only the query path updates it, so a
     * redelivered intent with the same data is ignored.
     */
    var lastUri: Uri? = null

    /**
     * Returns true only after a Uri has been published to receivedUri. It returns false when
     * neither source gives one, or when the query Uri equals lastUri.
     */
    fun handleIncomingIntent(intent: Intent?): Boolean {
        // a shared stream takes priority over the "uri" query parameter of the intent
        val uri = try {
            // The stream and the query fallback are both read from the passed intent.
            intent?.extras?.getParcelable<Parcelable>("android.intent.extra.STREAM") as Uri?
        } catch (e: Exception) {
            // A failing parcel read or cast is logged and treated as if there were no stream.
            Logger.e(e)
            null
        }?.also {
            // Removing the extra means a later call with the same Intent object will not pick up
            // the stream again.
            intent?.removeExtra("android.intent.extra.STREAM")
        } ?: run {
            // Returns false when the intent, its data or the "uri" parameter is missing.
            val queryUri = intent?.data?.getQueryParameter("uri")?.let { Uri.parse(it) } ?: return false
            if (lastUri == queryUri) return false
            lastUri = queryUri
            queryUri
        }

        // The same compare-and-set loop as in onNewIntent, publishing the chosen Uri.
        val state = homeViewModel.receivedUri
        do {
            val current = state.value
        } while (!state.compareAndSet(current, uri))
        return true
    }

    companion object
}
