// Stand-in for a kotlin-reflect descriptor helper under a minified name, as app/editor/ui/
// EditorThumbnailAction calls it on a class descriptor (its result is dropped): f gives the class's
// default type.
package wj

object c_2 {
    @JvmStatic
    fun f(descriptor: ri.g_2): gk.j0_2 = descriptor.g()
}
