// Stand-in for Navigation's NavController under its minified name, as app/editor/ui/
// EditorThumbnailAction's navigate callback calls it (the real addEntryToBackStack is private): a
// adds the navigated entry, after the restored ones, to the back stack (f).
package z3

import android.os.Bundle

open class v_2 {
    @JvmField val f: ArrayDeque<l_2> = ArrayDeque()

    fun a(node: d0_2, args: Bundle?, entry: l_2, restoredEntries: List<l_2>) {
        // node and args are ignored, so no parent graph entries join the back stack, unlike
        // NavController.
        f.addAll(restoredEntries)
        f.addLast(entry)
    }
}
