// Stand-in for koin-android's view-model factory (koin-android needs lifecycle 2.5 or newer; the
// build pins lifecycle 2.3.1): a ViewModelProvider.Factory that takes the instance from the
// started Koin container, so the view model still lives in the owner's ViewModelStore.
package koin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.context.GlobalContext

object KoinViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = GlobalContext.get().get(modelClass.kotlin)
}
