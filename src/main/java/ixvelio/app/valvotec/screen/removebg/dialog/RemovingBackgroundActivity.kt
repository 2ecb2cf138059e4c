package ixvelio.app.valvotec.screen.removebg.dialog

import analytics.CoilImageLoaders
import android.os.Bundle
import app.viewmodel.BaseActivity
import base.BaseViewModel
import binding.CardBinding
import com.android.billingclient.api.b_2
import com.bumptech.glide.d_2
import extensions.click
import navigation.AutoScrollContinuation
import removebg.RemoveBackgroundError
import removebg.RemovingBackgroundViewModel
import removebg.ResultHandler
import ui.state.CustomErrorContent
import ui.state.ErrorState
import ui.state.NoConnectionErrorContent
import util.ViewFinder

/**
 * Screen shown while a background removal runs; it closes itself on cancel, on fatal error, or
 * when no image is passed.
 */
class RemovingBackgroundActivity : BaseActivity() {

    val binding: CardBinding by lazy(LazyThreadSafetyMode.NONE) {
        CardBinding.inflate(layoutInflater)
    }

    private val viewModel: RemovingBackgroundViewModel by lazy(
        LazyThreadSafetyMode.NONE,
    ) {
        RemovingBackgroundViewModel()
    }

    private val eventLogger: CoilImageLoaders = CoilImageLoaders

    private val lazyState by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
    ) {
        ResultHandler(this)
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view must be set before ViewFinder.setup and the click wiring, since both
        // reach the inflated views.
        setContentView(binding.root)

        ViewFinder.setup(this)

        // Cancel goes through the same lazily built ResultHandler that also receives results and
        // errors.
        binding.tvCancel.click { lazyState.cancel() }

        b_2.G(
            viewModel.resultData,
            this@RemovingBackgroundActivity,
        ) { lazyState.warn(it) }

        b_2.G(
            viewModel.errorData,
            this,
        ) { lazyState.warn(it) }

        // Removal starts only after both observers are attached, so an early result or error still
        // reaches the handler.
        processIntentData()

        d_2.G(eventLogger).a()
    }

    // Closes the screen when no image was passed in.
    fun processIntentData() {
        // The image comes only from the intent data; FROM_EDITOR defaults to false when the extra
        // is absent.
        intent.data?.also { uri ->
            viewModel.processRemoval(
                uri = uri,
                fromEditor = intent.getBooleanExtra("FROM_EDITOR", false),
            )
        } ?: run { finish() }
    }

    /**
     * These three error kinds count as retryable: the retry is logged and removal restarts from
     * the same intent.
     */
    override fun handleErrorState(errorState: ErrorState) {
        when (errorState) {
            is NoConnectionErrorContent,
            is CustomErrorContent,
            is RemoveBackgroundError,
            ->
                run {
                    eventLogger.logEvent("REMOVE_BACKGROUND_CLICK_RETRY")
                    processIntentData()
                }

            else -> super.handleErrorState(errorState)
        }
    }

    override fun handleFatalError(errorState: ErrorState) {
        // Only a removal error opens the follow-up screen first; every fatal error finishes this
        // one.
        if (errorState is RemoveBackgroundError) {
            startActivity(AutoScrollContinuation.createIntent(this, true))
        }
        finish()
    }
}
