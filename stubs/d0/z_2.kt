// Stand-in for Compose material's DrawerState under its minified name (app/content/DispatchLambda
// makes one and asks it before closing): its swipe state (a) holds the current value and the
// confirmation of a change (b); close moves it to Closed.
package d0

import androidx.compose.material.DrawerValue

class z_2(initialValue: DrawerValue, confirmStateChange: (DrawerValue) -> Boolean) {
    @JvmField val a = SwipeState(initialValue, confirmStateChange)

    /**
     * Sets Closed at once, while Compose material's close suspends and animates the drawer shut.
     */
    fun close() {
        if (a.b(DrawerValue.Closed)) a.value = DrawerValue.Closed
    }

    class SwipeState(@JvmField var value: DrawerValue, @JvmField val b: (DrawerValue) -> Boolean)
}
