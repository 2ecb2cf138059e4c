/*
 * Hosts the background-removal screen. onCreate inflates the layout, routes the cancel button and
 * the view model's dataFlow and previewFlow through ResultHandler instances, then starts removal
 * from the intent's URI. Errors of the three removal-related types re-run processIntentData as a
 * retry. Errors left unhandled close the screen, first opening AutoScrollContinuation when the
 * error is a RemoveBackgroundError.
 */
package ixvelio.app.valvotec.screen.removebg.dialog

import analytics.CoilImageLoaders
import android.os.Bundle
import app.viewmodel.BaseActivity
import app.viewmodel.EditorViewModel as BaseViewModel
import binding.RemovingBackgroundBinding as CardBinding
import ixvelio.app.valvotec.util.launchAndCollect
import extensions.onClick as click
import navigation.AutoScrollContinuation
import removebg.AdAccessGate
import removebg.RemoveBackgroundError
import removebg.RemovingBackgroundViewModel
import removebg.ResultHandler
import ui.state.CustomErrorContent
import ui.state.ErrorState
import ui.state.NoConnectionErrorContent
import am.ViewFinder

class RemovingBackgroundActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding: CardBinding by lazy(LazyThreadSafetyMode.NONE) {
        CardBinding.inflate(layoutInflater)
    }

    private val viewModel: RemovingBackgroundViewModel by lazy(
        LazyThreadSafetyMode.NONE,
    ) {
        RemovingBackgroundViewModel()
    }

    val eventLogger: CoilImageLoaders = CoilImageLoaders

    val lazyState = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
    ) {
        AdAccessGate()
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        ViewFinder.setup(this)

        // Cancel, preview and data results each get a fresh ResultHandler; the first argument (0
        // for cancel, 1 for preview, 2 for data) is the only difference between the three paths.
        binding.tvCancel.click { ResultHandler(0, this)(it) }

        viewModel.dataFlow.launchAndCollect(
            this@RemovingBackgroundActivity,
        ) { ResultHandler(2, this)(it) }

        viewModel.previewFlow.launchAndCollect(
            this,
        ) { ResultHandler(1, this)(it) }

        // Called only after both collectors above are registered.
        processIntentData()

        eventLogger.logEvent("REMOVE_BACKGROUND_LAUNCH")
    }

    // Closes the screen when no image was passed in.
    fun processIntentData() {
        // A missing FROM_EDITOR extra is passed on as false.
        intent.data?.also { uri ->
            viewModel.processRemoval(
                uri = uri,
                fromEditor = intent.getBooleanExtra("FROM_EDITOR", false),
            )
        } ?: run { finish() }
    }

    override fun onErrorState(errorState: ErrorState) {
        // Retrying reuses the same intent URI, so each of these error types calls processRemoval
        // again; any other error type falls through to the BaseActivity handling.
        when (errorState) {
            is NoConnectionErrorContent,
            is CustomErrorContent,
            is RemoveBackgroundError,
            ->
                run {
                    eventLogger.logEvent("REMOVE_BACKGROUND_CLICK_RETRY")
                    processIntentData()
                }

            else -> super.onErrorState(errorState)
        }
    }

    /**
     * finish() runs for every unhandled error; only RemoveBackgroundError also launches the
     * AutoScrollContinuation intent first.
     */
    override fun onErrorStateUnhandled(errorState: ErrorState) {
        if (errorState is RemoveBackgroundError) {
            startActivity(AutoScrollContinuation.createIntent(this, true))
        }
        finish()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
