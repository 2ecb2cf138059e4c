/*
 * onViewCreated runs setupView and then observeData, so the views exist before the first state
 * arrives. The base never calls loadData or prepareView; those are left to subclasses.
 */
package home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.viewmodel.BaseActivity
import app.viewmodel.EditorViewModel as BaseViewModel
import app.viewmodel.StateCollector
import ixvelio.app.valvotec.util.launchAndCollect

/**
 * Base of the category screens: once the view exists it sets up the views, then observes the view
 * model (its error events and loading state go to the hosting [BaseActivity]'s dialogs); the
 * subclass loads the data and shows the loaded categories.
 */
abstract class BaseCategoryFragment : Fragment() {

    abstract fun provideViewModel(): BaseViewModel

    abstract fun provideCategoryViewModel(): CategoryViewModel

    abstract fun setupView()

    /** Runs first in [setupView], before the list is laid out; the base has nothing to prepare. */
    open fun prepareView() {
    }

    abstract fun loadData()

    /** Shows the loaded categories. */
    abstract fun onCategoriesLoaded(categories: List<*>)

    open fun observeData() {
        // Outside a BaseActivity nothing is observed, so errors and loading state are not shown.
        val activity = activity as? BaseActivity ?: return
        // Collection is tied to the view's lifecycle owner, so it stops with the view; a new
        // collector is built for every emission.
        provideViewModel().eventFlow.launchAndCollect(viewLifecycleOwner) { StateCollector(activity, 0).invoke(it) }
        provideViewModel().loadState.launchAndCollect(viewLifecycleOwner) { StateCollector(activity, 1).invoke(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        observeData()
    }
}
