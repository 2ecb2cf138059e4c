// Stand-in for the private/package-private size members of Material's ExtendedFloatingActionButton
// that app/bridge2/TaggedHolder reads for the FAB's extended size (the served material keeps them
// private): read from the real button by reflection.
package app.bridge2

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

private fun ExtendedFloatingActionButton.intField(name: String): Int =
    ExtendedFloatingActionButton::class.java.getDeclaredField(name).apply { isAccessible = true }.getInt(this)

/** The start padding the button has when extended. */
val ExtendedFloatingActionButton.extendedPaddingStart: Int get() = intField("extendedPaddingStart")

/** The end padding the button has when extended. */
val ExtendedFloatingActionButton.extendedPaddingEnd: Int get() = intField("extendedPaddingEnd")

/** The padding on each side of the icon when shrunk. */
val ExtendedFloatingActionButton.collapsedPadding: Int
    get() = ExtendedFloatingActionButton::class.java.getDeclaredMethod("getCollapsedPadding")
        .apply { isAccessible = true }.invoke(this) as Int
