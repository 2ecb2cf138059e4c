// Stand-in for koin-android's view-model factory lookup (its viewModel() delegates, which need
// lifecycle 2.5's activity/fragment and newer AndroidX than Debian's aapt links): a
// ViewModelProvider.Factory that hands each request on to the app's own koin-android factory,
// viewmodel.ViewModelFactory, over the started container's root scope; kept for callers that
// other areas add (the screens here call analytics.Analytics.resolveViewModel).
package koin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

object KoinViewModelFactory : ViewModelProvider.Factory {
    @OptIn(KoinInternalApi::class)
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val scope = GlobalContext.get().scopeRegistry.rootScope
        @Suppress("UNCHECKED_CAST")
        return viewmodel.ViewModelFactory(modelClass.kotlin, scope, null, null).create(modelClass, extras) as T
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T = create(modelClass, CreationExtras.Empty)
}
