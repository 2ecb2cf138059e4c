/*
 * Picks a semantics step by data: 0 sets a marker under the destination key and adds a click
 * action to a semantics scope, and any other value checks whether a StateHolder's value is null.
 * p1 must have the type its branch casts to, or the cast throws.
 */
package app.semantics

import app.accessibility.AccessibilityAction
import app.accessibility.SemanticsActions
import semantics.SemanticsConfiguration
import app.accessibility.SemanticsDelegates
import app.accessibility.SemanticsKeys
import app.accessibility.SemanticsMarker
import semantics.SemanticsHolder as SemanticsScope

class SemanticsConfigurer(
    val data: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (data) {
            // Marks the node and attaches an action without a label
            0 -> {
                val scope = p1 as SemanticsScope
                SemanticsKeys.destination.setValue(scope, SemanticsDelegates.properties[3], SemanticsMarker())
                // This click action's callback throws NullPointerException when it runs.
                val action = NullResultAction(0)
                (scope as SemanticsConfiguration).set(SemanticsActions.clickAction, AccessibilityAction(null, action))
                Unit
            }
            // Tells whether the holder has no value
            else -> (p1 as StateHolder).value == null
        }
    }

}
