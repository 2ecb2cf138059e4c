package ixvelio.app.valvotec.util

import android.view.View
import kotlin.reflect.KProperty

/**
 * Retrieves a [View] from the [ViewContainerHolder]'s view using
 * the given [viewId].
 *
 * @param viewId The id of the desired [View].
 * @throws IllegalStateException if no [View] with the given [viewId] exists on the
 * [ViewContainerHolder.view].
 */
internal class ViewIdProperty(private val viewId: Int) : (ViewContainerHolder, KProperty<*>) -> View {
  override fun invoke(
    holder: ViewContainerHolder,
    prop: KProperty<*>,
  ): View {
    // Looked up on each call with no caching, so the current holder view is always searched.
    return holder.view.findViewById(viewId)
      ?: error("View ID $viewId for '${prop.name}' not found.")
  }
}
