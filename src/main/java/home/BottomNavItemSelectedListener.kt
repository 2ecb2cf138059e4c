/*
 * Routes bottom navigation choices through NavigationUI to the activity's nav controller.
 */
package home

import android.view.MenuItem
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView
import ixvelio.app.valvotec.screen.home.MainActivity

/** The bottom navigation's item listener: an item opens the destination with the same id. */
class BottomNavItemSelectedListener(val activity: MainActivity, val index: Int) : NavigationBarView.OnItemSelectedListener {
    /**
     * A true result, given when navigation succeeds, lets the bar show the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        NavigationUI.onNavDestinationSelected(item, activity.navController)
}
