/*
 * Supplies the body of an AnimatedVisibility block, chosen by kind. Kind 0 draws a clickable
 * surface tinted 20% black with corners rounded at 16 percent. Any other kind draws a 32dp-high
 * button tinted 10% black with corners rounded at 30 percent. Both hand onClick to the clickable
 * element and take their inner content from VisibilityContents. invoke ignores its changed
 * argument and calls content, which derives the changed bits for the surface or button call from
 * flags.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalAbsoluteTonalElevation
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import buttons.ButtonStyles
import kotlin.jvm.internal.Lambda
import ui.ComposeFunctions

class VisibilityContentLambda(
  val onClick: () -> Unit,
  val flags: Int,
  val kind: Int,
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

  fun content(scope: AnimatedVisibilityScope, composer: Composer) {
    when (kind) {
      0 -> {
        val padding = 32.dp
        val modifier = Modifier.padding(horizontal = padding).height(padding)
        val shape = RoundedCornerShape(16)
        val containerColor = Color.Black.copy(alpha = 0.2f)
        val surfaceContent = VisibilityContents.surfaceContent
        // Shifts flags right by 3, keeps bits 1 to 3 with the 0xe mask and adds fixed bits; for
        // flags 0x30, 0x30 shr 3 is 6, 6 and 0xe is 6, so the result is 0x6036.
        val surfaceChanged = (0xe and (flags shr 3)) or 0x6030
        // Must stay paired with the endReplaceableGroup at the end of this branch.
        composer.startReplaceableGroup(-789752804)
        var contentColor = composer.consume(LocalColorScheme).contentColorFor(containerColor)
        // Falls back to the ambient content color when the container color has no matching pair
        if (contentColor == Color.Unspecified) {
          contentColor = composer.consume(LocalContentColor)
        }
        val tonalElevation = 0.dp
        composer.startReplaceableGroup(-492369756)
        // Keeps one MutableInteractionSource for this position: on first composition the slot
        // returns Composer.Empty, so a new source is created and stored, and later passes reuse
        // it.
        var interactionSource = composer.rememberedValue()
        if (interactionSource === Composer.Empty) {
          interactionSource = MutableInteractionSource()
          composer.updateRememberedValue(interactionSource)
        }
        composer.endReplaceableGroup()
        // With tonalElevation 0, the surface inherits the surrounding absolute elevation
        // unchanged.
        val absoluteElevation = composer.consume(LocalAbsoluteTonalElevation) + tonalElevation
        ComposeFunctions.provideValues(
          arrayOf(
            LocalContentColor provides contentColor,
            LocalAbsoluteTonalElevation provides absoluteElevation,
          ),
          com.bumptech.glide.f_2.d(
            composer, 1279702876,
            androidx.compose.material3.l_2(
              modifier, shape, containerColor, absoluteElevation, surfaceChanged, tonalElevation,
              interactionSource as MutableInteractionSource, true, onClick, surfaceContent)),
          composer, 56)
        composer.endReplaceableGroup()
      }

      else -> {
        val shape = RoundedCornerShape(30)
        val colors = ButtonStyles.colors(Color.Black.copy(alpha = 0.1f), composer, 6, 14)
        val modifier = Modifier.height(32.dp)
        val horizontalPadding = 16.dp
        val verticalPadding = 0.dp
        val contentPadding =
          PaddingValues(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        // Changed bits come from flags shifted right by 9 and masked with 0xe; for flags 0x400
        // that gives 2.
        com.facebook.appevents.o_2.a(
          onClick, modifier, false, null, null, shape, colors, contentPadding,
          VisibilityContents.buttonContent, composer,
          (0xe and (flags shr 9)) or 0x36006030, 76)
      }
    }
  }

  override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
    content(scope, composer)
  }
}
