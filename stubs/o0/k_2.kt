// Compose runtime-saveable's SaveableStateRegistry under its minified name (app/editor/ui/
// EditorThumbnailAction registers a rememberSaveable value in one); points at the real interface.
// Its minified canBeSaved (b) and registerProvider (f) are in stubs/app/editor/ui/EditorUiMembers.kt.
package o0

typealias k_2 = androidx.compose.runtime.saveable.SaveableStateRegistry
