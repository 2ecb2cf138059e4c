// Compose foundation's ScrollScope under its minified name (app/editor/ui/EditorThumbnailAction
// scrolls by each frame's step in one); points at the real interface. Its minified scrollBy (a) is
// in stubs/app/editor/ui/EditorUiMembers.kt.
package v

typealias a1_2 = androidx.compose.foundation.gestures.ScrollScope
