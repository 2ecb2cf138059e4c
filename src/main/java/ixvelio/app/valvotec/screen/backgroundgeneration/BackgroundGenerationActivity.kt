package ixvelio.app.valvotec.screen.backgroundgeneration

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.utils.loadBitmapFromUri
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
import androidx.core.net.toUri
import binding.ActivityBackgroundGenerationBinding
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import ixvelio.app.valvotec.util.DataStoreLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The AI background screen (written from its callers: the cutout home starts it with the removal
 * result under "data"; its parts are the view model, generateReplacementImages and the binding):
 * the style placeholders come four at a time ("generate more" for the next four); each gets a
 * background from api/bgen/v1 (generateReplacementImages), after the last the cutout is retouched
 * once. Premium styles carry the PRO mark; choosing one without the entitlement opens the plans.
 */
class BackgroundGenerationActivity : AppCompatActivity() {

    val viewModel: BackgroundGenerationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, koin.KoinViewModelFactory).get(BackgroundGenerationViewModel::class.java)
    }

    lateinit var binding: ActivityBackgroundGenerationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBackgroundGenerationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val data = intent.getParcelableExtra<RemovingImageData>("data")
        if (data == null) {
            finish()
            return
        }
        viewModel.removeImageData = data
        binding.btnClose.setOnClickListener { finish() }
        binding.generateMore.setOnClickListener { generateMore() }
        lifecycleScope.launch {
            viewModel.eventFlow.collect { if (it is CloseAction) finish() }
        }
        generateMore()
    }

    /** Takes the next (at most four) placeholders, makes their templates and generates their backgrounds. */
    fun generateMore() {
        if (viewModel.isLoading) return
        val loaded = viewModel.getCategoryItems().orEmpty()
        val styles = viewModel.placeholders.drop(loaded.size).take(4)
        if (styles.isEmpty()) return
        viewModel.isLoading = true
        binding.generateMore.visibility = View.GONE
        lifecycleScope.launch {
            val templates = withContext(Dispatchers.IO) { viewModel.generateTemplates(styles) }
            viewModel.updateCategories(loaded + templates)
            render(templates)
            withContext(Dispatchers.IO) { generateReplacementImages(templates, viewModel) }
            viewModel.isLoading = false
            render(templates)
        }
    }

    private suspend fun render(current: List<Template>) {
        val items = viewModel.getCategoryItems().orEmpty()
        val done = current.count { t -> items.none { it.id == t.id } }
        binding.progressBar.max = current.size * 100
        binding.progressBar.progress = maxOf(1, done * 100)
        binding.progressLabel.text = "$done/${current.size}"
        binding.layoutProgress.visibility = if (viewModel.isLoading) View.VISIBLE else View.GONE
        binding.listResults.removeAllViews()
        items.forEach { template -> binding.listResults.addView(itemView(template)) }
        val left = viewModel.placeholders.size - items.size
        binding.generateMore.text = getString(R.string.bggen_generate_more, minOf(4, left))
        binding.generateMore.visibility = if (!viewModel.isLoading && left > 0) View.VISIBLE else View.GONE
    }

    private suspend fun itemView(template: Template): View {
        val frame = FrameLayout(this)
        frame.tag = template.id
        val image = ImageView(this)
        template.background?.image?.path?.let { path ->
            image.setImageBitmap(loadBitmapFromUri(this, path.toUri()))
        }
        frame.addView(image, FrameLayout.LayoutParams(300, 300))
        if (template.requiredPro == true) {
            val pro = TextView(this)
            pro.id = R.id.ic_genmore_pro
            pro.text = getString(R.string.bggen_pro)
            pro.setTextColor(Color.YELLOW)
            frame.addView(pro, FrameLayout.LayoutParams(-2, -2, Gravity.END or Gravity.TOP))
        }
        frame.setOnClickListener { onResultClick(template) }
        return frame
    }

    /** A premium result needs the entitlement (PRO_USER); without it the plans open. */
    fun onResultClick(template: Template) {
        lifecycleScope.launch {
            if (template.requiredPro == true && !DataStoreLoader().checkEntitled()) {
                startActivity(PremiumPlanActivity.newIntent(this@BackgroundGenerationActivity, "background_generation"))
            }
        }
    }
}
