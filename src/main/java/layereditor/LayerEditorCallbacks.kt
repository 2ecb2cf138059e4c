/*
 * The lambdas are exposed as static fields through @JvmField, so Java callers can read them
 * directly.
 */
package layereditor

/** The editor's no-op completion callbacks: after a menu height animation, after the save that onStop starts. */
object LayerEditorCallbacks {
    @JvmField
    val imageMenuHeightCallback: () -> Unit = {}

    @JvmField
    val backgroundMenuHeight: () -> Unit = {}

    @JvmField
    val stopSaveCallback: () -> Unit = {}
}
