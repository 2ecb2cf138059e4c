// Stand-in for material's private ScaffoldLayout (androidx.compose.material.ScaffoldKt, material 1.0.0)
// under the names app/semantics/ComposableThunk gives it: ForwardingComposableRenderer is the
// composable itself, ContentPlacement the placement block of its measure policy. Both hand on to
// material's own code by reflection, since material keeps them private.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.semantics

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

object ForwardingComposableRenderer {
    private val scaffoldLayout by lazy {
        Class.forName("androidx.compose.material.ScaffoldKt").methods.first { it.name == "access\$ScaffoldLayout-MDYNRJg" }
    }

    /** Material's ScaffoldLayout(isFabDocked, fabPosition, topBar, content, snackbar, fab, bottomBar). */
    fun render(
        isFabDocked: Boolean,
        fabPosition: Int,
        topBar: Function2<*, *, *>,
        content: Function3<*, *, *, *>,
        snackbar: Function2<*, *, *>,
        fab: Function2<*, *, *>,
        bottomBar: Function2<*, *, *>,
        composer: Composer,
        changed: Int,
    ) {
        scaffoldLayout.invoke(null, isFabDocked, fabPosition, topBar, content, snackbar, fab, bottomBar, composer, changed)
    }
}

class ContentPlacement(
    scope: SubcomposeMeasureScope,
    topBar: Function2<*, *, *>,
    snackbar: Function2<*, *, *>,
    fab: Function2<*, *, *>,
    fabPosition: Int,
    layoutWidth: Int,
    isFabDocked: Boolean,
    layoutHeight: Int,
    looseConstraints: Constraints,
    bottomBar: Function2<*, *, *>,
    changed: Int,
    content: Function3<*, *, *, *>,
) : (Placeable.PlacementScope) -> Unit {
    /** Material's own placement block: subcomposes and places top bar, body, snackbar, FAB and bottom bar. */
    private val placement: (Placeable.PlacementScope) -> Unit = run {
        val type = Class.forName("androidx.compose.material.ScaffoldKt\$ScaffoldLayout\$1\$1\$1")
        val constructor = type.declaredConstructors.single()
        constructor.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        constructor.newInstance(
            scope, topBar, snackbar, fab, fabPosition, layoutWidth, isFabDocked, layoutHeight,
            looseConstraints.value, bottomBar, changed, content,
        ) as (Placeable.PlacementScope) -> Unit
    }

    override fun invoke(scope: Placeable.PlacementScope) = placement(scope)
}
