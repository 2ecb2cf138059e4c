package base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import koin.KoinViewModelFactory

/** The host activity's view model of type [T] (from the Koin module), shared by its fragments. */
inline fun <reified T : ViewModel> Fragment.lazyViewModel(): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(requireActivity(), KoinViewModelFactory)[T::class.java] }
