/*
 * Holds shared defaults as JVM fields, so Java callers read them directly; each value is one
 * shared instance.
 */
package defaults

import ixvelio.app.valvotec.screen.editor.main.model.LayerAdjust

object DefaultValues {
    /** A layer starts with no adjustments applied. */
    @JvmField
    val adjusts: List<LayerAdjust> = emptyList()

    /** Default factory of continuation.DefaultScanState's key: a key nobody provided reads null. */
    @JvmField
    val initial: () -> Any? = { null }
}
