// Compose foundation's MutableInteractionSource under its minified name (app/content/ResumableAction
// passes one on); points at the real interface.
package w

typealias m_2 = androidx.compose.foundation.interaction.MutableInteractionSource
