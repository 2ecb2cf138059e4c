/*
 * Captures the arguments of one ComposeFunctions.ActionPanel call so that it can run later as a
 * composable lambda that takes a Composer and changed bits.
 */
package app.onboarding2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import ui.ComposeFunctions

class ActionLambda(
  val visible: Boolean,
  val onClick: () -> Unit,
  val enabled: Boolean,
  val onDismiss: () -> Unit,
  val modifier: Modifier?,
  val changedFlags: Int,
  val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

  override fun invoke(composer: Composer, changed: Int) {
    // Ignores the incoming changed value and reuses the stored changedFlags with the lowest bit
    // set.
    ComposeFunctions.ActionPanel(visible, onClick, enabled, onDismiss,
      modifier, composer,
      ComposeFunctions.updateChangedFlags(changedFlags or 1), defaultFlags)
  }
}
