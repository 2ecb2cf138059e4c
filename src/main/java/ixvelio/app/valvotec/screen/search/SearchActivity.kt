/*
 * Hosts the search screen's navigation graph and sends the back button through it, so back pops
 * fragments first and leaves the activity only when nothing is left to pop.
 */
package ixvelio.app.valvotec.screen.search

import android.os.Bundle
import androidx.navigation.NavController as NavHostController
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.EditorViewModel
import androidx.navigation.fragment.NavHostFragment
import app.viewmodel.BaseActivity
import ixvelio.app.valvotec.R

class SearchActivity : BaseActivity() {
    lateinit var navController: NavHostController

    override fun onBackPressed() {
        // navigateUp returns false at the graph's start destination, and only then does the
        // default back handling run.
        if (!navController.navigateUp()) {
            super.onBackPressed()
        }
    }

    /** The screen's own loading and error state; the search itself is the fragment's view model. */
    override fun provideViewModel(): EditorViewModel = ViewModelProvider(this)[EditorViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // Must be set here before any back press reads it; the cast fails if nav_host_fragment is
        // not a NavHostFragment.
        navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
