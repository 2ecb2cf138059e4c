// Compose runtime's snapshot mutable state under its minified name (app/content/DispatchLambda reads
// and sets one); points at the real interface. Its minified setter e is in
// app/content/DispatchMembers.kt; its policy as app/editor/ui/EditorThumbnailAction reads it (a) is in
// stubs/app/editor/ui/EditorUiMembers.kt.
package g0

typealias i2_2 = androidx.compose.runtime.MutableState<Any?>
