package defaults

import ixvelio.app.valvotec.screen.editor.main.model.LayerAdjust

object DefaultValues {
    /** A layer starts with no adjustments applied. */
    @JvmField
    val adjusts: List<LayerAdjust> = emptyList()
}
