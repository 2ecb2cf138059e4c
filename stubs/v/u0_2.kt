// Compose foundation's PressGestureScope under its minified name (app/content/ResumableAction is a
// press handler run in one); points at the real interface.
package v

typealias u0_2 = androidx.compose.foundation.gestures.PressGestureScope
