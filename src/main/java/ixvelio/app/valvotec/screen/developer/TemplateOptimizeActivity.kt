/*
 * Hosts the list in Compose: onCreate passes the activity itself to OptimizeScreenContent, so the
 * content can read the lazily built TemplateOptimizeViewModel.
 */
package ixvelio.app.valvotec.screen.developer

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import app.valvotec.developer.OptimizeScreenContent
import app.valvotec.developer.TemplateOptimizeViewModel
import koin.KoinViewModelFactory

/** The developer's image optimisation list (OptimizeScreenContent): each template's image sizes. */
class TemplateOptimizeActivity : ComponentActivity() {
    /**
     * Created on the first read of .value, through the Koin factory, with no locking.
     */
    val viewModel = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, KoinViewModelFactory)[TemplateOptimizeViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { OptimizeScreenContent(this) }
    }
}
