package app.viewmodel

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import ixvelio.app.valvotec.util.launchAndCollect

/**
 * The screens' base fragment (named app.base.BaseFragment and app.viewmodel.BaseFragment in the
 * code): once the view exists it sets up the views, then observes the view model, whose error
 * events and loading state go to the hosting [BaseActivity]'s dialogs, like the activity's own.
 */
abstract class BaseFragment : Fragment() {

    abstract val viewModel: EditorViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeState()
    }

    /** Wires the views; runs once per view, before [observeState]. */
    open fun setupViews() {
    }

    /** Collects the view model's error events and loading state into the host activity's dialogs. */
    open fun observeState() {
        val activity = activity as? BaseActivity ?: return
        viewModel.eventFlow.launchAndCollect(viewLifecycleOwner) { StateCollector(activity, 0).invoke(it) }
        viewModel.uiState.launchAndCollect(viewLifecycleOwner) { StateCollector(activity, 1).invoke(it) }
    }

    /** Routes the system back press to [navigateBack] while the view is alive. */
    fun registerBackHandler() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = navigateBack()
        })
    }

    /** Goes up in the navigation graph; at its start the activity closes. */
    open fun navigateBack() {
        val up = try {
            NavHostFragment.findNavController(this).navigateUp()
        } catch (e: IllegalStateException) {
            false
        }
        if (!up) requireActivity().finish()
    }
}
