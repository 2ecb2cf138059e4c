/*
 * Holds an adjustment's id and its float value.
 */
package ixvelio.app.valvotec.screen.editor.main.model

import androidx.annotation.Keep

@Keep data class LayerAdjust(val id: String, val value: Float)
