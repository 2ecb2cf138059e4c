// Stand-in for koin-android's Fragment.activityViewModel() delegate (koin-android needs lifecycle
// 2.5 or newer; the build pins lifecycle 2.3.1): the view model comes from the hosting activity's
// ViewModelStore, created by the started Koin container (koin.KoinViewModelFactory).
package org.koin.androidx.viewmodel.ext.android

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import koin.KoinViewModelFactory

/**
 * Takes no qualifier or parameters, both of which koin-android's activityViewModel accepts.
 */
inline fun <reified T : ViewModel> Fragment.activityViewModel(): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(requireActivity(), KoinViewModelFactory).get(T::class.java) }
