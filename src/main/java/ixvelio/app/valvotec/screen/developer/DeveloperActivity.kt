/*
 * Builds the screen from a view binding and wires its three controls: one toolbar menu item gets a
 * CopyLogsMenuListener, and both buttons get a DeveloperClickHandler, told apart by its second
 * argument (0 for the open button, 1 for the optimize button). The TemplateViewModel is only
 * created the first time something reads it.
 */
package ixvelio.app.valvotec.screen.developer

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.valvotec.developer.CopyLogsMenuListener
import app.valvotec.developer.DeveloperClickHandler
import app.valvotec.developer.TemplateViewModel
import androidx.appcompat.app.AppCompatActivity
import binding.ActivityDeveloperBinding
import extensions.onClick
import ixvelio.app.valvotec.R
import koin.KoinViewModelFactory

/**
 * The developer screen: a template URL (fetched through the API) or template JSON pasted into the
 * box opens in the editor; the optimize button lists the templates' image sizes; the menu copies
 * the developer log.
 */
class DeveloperActivity : AppCompatActivity() {
    /**
     * Null until onCreate inflates the layout.
     */
    var binding: ActivityDeveloperBinding? = null

    /**
     * Held as a Lazy rather than delegated, so callers read viewModel.value. It is built without
     * locking, so reads belong on the main thread.
     */
    val viewModel = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, KoinViewModelFactory)[TemplateViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDeveloperBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        binding.toolbar.menu.add(R.string.developer_copy_logs).setOnMenuItemClickListener(CopyLogsMenuListener(this))
        binding.btnOpen.onClick(DeveloperClickHandler(this, 0))
        binding.btnOptimize.onClick(DeveloperClickHandler(this, 1))
    }
}
