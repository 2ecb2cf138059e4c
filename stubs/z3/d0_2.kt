// Navigation's NavDestination under its minified name (app/editor/ui/EditorThumbnailAction); points
// at the real class.
package z3

typealias d0_2 = androidx.navigation.NavDestination
