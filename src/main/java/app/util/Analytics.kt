/*
 * isValidColor accepts exactly what Color.parseColor accepts, since any exception it throws means
 * false. normalizeAdjusts takes the first saved entry with each menu name and drops saved names
 * that the menu lacks.
 */
package app.util

import ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment.AdjustmentConfig


/**
 * In pack, y's bits are masked to 32 so that a negative y's sign extension cannot reach x's half;
 * e.g. pack(1f, 2f) is 0x3F80000040000000.
 */
object Analytics {
    /** Whether the value is a colour a template can name ("#RRGGBB" or "#AARRGGBB"). */
    fun isValidColor(value: String?): Boolean =
        value != null && runCatching { android.graphics.Color.parseColor(value) }.isSuccess

    /** Packs two floats into a long, x in the high half, as Compose's Offset (app/fling/FlingConnection). */
    @JvmStatic
    fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    /**
     * The adjust menu's full list (factory.LazyFactory.filterItems, in its order), each set to the
     * value of the same-named adjustment in [adjusts]; the others keep their defaults.
     */
    fun normalizeAdjusts(adjusts: List<AdjustmentConfig>): List<AdjustmentConfig> =
        adjustsByName { name -> adjusts.find { it.name == name }?.value }

    /** The adjust menu's full list, each item set to the value [valueOf] gives for its name; the others keep their defaults. */
    fun adjustsByName(valueOf: (String) -> Float?): List<AdjustmentConfig> =
        factory.LazyFactory.filterItems().onEach { item -> valueOf(item.name)?.let { item.setValue(it) } }
}
