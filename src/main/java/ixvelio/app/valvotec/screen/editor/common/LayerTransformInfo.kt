/*
 * Carries one layer's rotation, per-axis scale, centre and image sizes as a Parcelable value;
 * defaults are unrotated, unscaled, centre 0.5 and sizes -1.
 */
package ixvelio.app.valvotec.screen.editor.common

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LayerTransformInfo(
    val rotation: Float = 0f,
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val centerX: Float = 0.5f,
    val centerY: Float = 0.5f,
    val imageWidth: Int = -1,
    val aspectWidth: Int = -1,
    val imageHeight: Int = -1
) : Parcelable
