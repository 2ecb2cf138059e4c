/*
 * A screen that receives a cutout result, lists generated background results through an Epoxy
 * controller, and routes taps either to the premium plans or to the editor. Two coroutines start
 * in onCreate: one reads the entitlement and then collects categories into the list, and the other
 * loads backgrounds. Progress tracking restarts with each new template list.
 */
package ixvelio.app.valvotec.screen.backgroundgeneration

import android.os.Bundle
import app.viewmodel.BaseActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
import binding.ActivityBackgroundGenerationBinding
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import ixvelio.app.valvotec.util.DataStoreLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.state.ErrorState

/**
 * The AI background screen (written from its callers: the cutout home starts it with the removal
 * result under "data"; its parts are the view model, checkAndLoadBackgrounds, loadMoreBackgrounds,
 * updateProgress, the list's BackgroundGenerationController and the binding): the style
 * placeholders come four at a time (the list's "generate more" row for the next four); each gets a
 * background from api/bgen/v1 (generateReplacementImages), after the last the cutout is retouched
 * once. Premium styles carry the PRO mark; choosing one without the entitlement opens the plans.
 * The base activity shows the view model's errors and loading.
 */
class BackgroundGenerationActivity : BaseActivity() {

    /**
     * Created on first access without locking, so it must be touched only from the main thread.
     */
    val viewModel: BackgroundGenerationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, koin.KoinViewModelFactory).get(BackgroundGenerationViewModel::class.java)
    }

    lateinit var binding: ActivityBackgroundGenerationBinding

    lateinit var controller: BackgroundGenerationController

    private var progressJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBackgroundGenerationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without the removal result the screen closes and returns before the view model,
        // controller or listeners are set up.
        val data = intent.getParcelableExtra<RemovingImageData>("data")
        if (data == null) {
            finish()
            return
        }
        viewModel.removeImageData = data
        controller = BackgroundGenerationController(this)
        binding.rcvList.setController(controller)
        binding.btnClose.setOnClickListener { finish() }
        lifecycleScope.launch {
            // The entitlement is read before collecting starts, so the first list already knows
            // whether to hide PRO on the generate-more row.
            controller.isPro = DataStoreLoader().checkEntitled()
            // Empty emissions are skipped, and a null categoryItems shows an empty list.
            viewModel.categories.collect { if (it.isNotEmpty()) showTemplates(viewModel.categoryItems.orEmpty()) }
        }
        // Launched on its own so loading runs while the other coroutine is suspended in collect.
        lifecycleScope.launch { checkAndLoadBackgrounds(viewModel) }
    }

    override fun provideViewModel() = viewModel

    /** The close action's button closes the screen. */
    override fun onErrorState(errorState: ErrorState) {
        // Any other error keeps the base activity's handling.
        if (errorState is CloseAction) finish() else super.onErrorState(errorState)
    }

    /** The list shows the templates; the progress follows how many have their background. */
    private fun showTemplates(templates: List<Template>) {
        controller.items = templates
        // Cancelling first leaves a single progress tracker, tied to the newest template list.
        progressJob?.cancel()
        progressJob = lifecycleScope.launch { updateProgress(templates, this@BackgroundGenerationActivity) }
    }

    /** The list's "generate more" row: the next (at most four) styles. */
    fun generateMore() {
        lifecycleScope.launch { loadMoreBackgrounds(viewModel) }
    }

    /** A premium result needs the entitlement (PRO_USER); without it the plans open. Else it is applied in the editor. */
    fun onResultClick(template: Template) {
        lifecycleScope.launch {
            // The entitlement is checked again on each tap rather than taken from
            // controller.isPro, so a purchase made since onCreate counts.
            if (template.requiredPro == true && !DataStoreLoader().checkEntitled()) {
                startActivity(PremiumPlanActivity.newIntent(this@BackgroundGenerationActivity, "background_generation"))
            } else {
                applyGeneratedBackground(this@BackgroundGenerationActivity, template)
            }
        }
    }
}
