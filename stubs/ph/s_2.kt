// Stand-in for Kotlin's EmptyList under a minified name (app/editor/ui/EditorThumbnailAction passes
// it as the restored back stack entries); a holds the stdlib's empty list.
package ph

object s_2 {
    @JvmField val a: List<Nothing> = emptyList()
}
