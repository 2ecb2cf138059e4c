/*
 * Acts on MainActivity's collected flow values by index; every index but 1, the project list's
 * included, takes values without acting.
 */
package home

import ixvelio.app.valvotec.screen.home.MainActivity

/**
 * Collectors of the recent-project view model's flows in MainActivity: 1 the loading flag (a
 * finished load closes the loading dialog), 2 the project list (kept collected so the projects tab
 * finds it loaded).
 */
class MainActivityCollector(val activity: MainActivity, val index: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (index) {
            // Only false closes the dialog; null or true leave it up.
            1 -> if (value == false) activity.dismissLoading()
            else -> Unit
        }
    }
}
