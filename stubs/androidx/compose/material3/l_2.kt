// Stand-in for the content lambda of material3's clickable Surface (compiled form, minified name)
// that app/onboarding2/VisibilityContentLambda builds: a box shaped, shadowed and filled as the
// surface, clickable as a button with a ripple, holding the content.
package androidx.compose.material3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

class l_2(
    val modifier: Modifier,
    val shape: Shape,
    val color: Color,
    val absoluteElevation: Dp,
    val changed: Int,
    val shadowElevation: Dp,
    val interactionSource: MutableInteractionSource,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val content: @Composable () -> Unit,
) : Function2<Composer, Int, Unit>, kotlin.jvm.internal.m_2 {
    /**
     * absoluteElevation goes unused; material3's Surface tints a surface-coloured background by
     * it.
     */
    private val body: @Composable () -> Unit = {
        Box(
            modifier.shadow(shadowElevation, shape, clip = false).background(color, shape).clip(shape)
                .clickable(interactionSource, rememberRipple(), enabled, role = Role.Button, onClick = onClick),
            propagateMinConstraints = true,
        ) { content() }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
