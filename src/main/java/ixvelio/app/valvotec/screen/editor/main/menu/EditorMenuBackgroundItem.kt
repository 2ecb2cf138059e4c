/*
 * Holds the state of one background layer in the editor menu: a color string or an image uri, plus
 * the shared layer properties. It can flatten itself into a Parcel. Only the constructor values
 * are written by writeToParcel. The body properties are fixed or computed, so they are never
 * parceled.
 */
package ixvelio.app.valvotec.screen.editor.main.menu

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import defaults.DefaultValues
import editormenu.EditorMenuItem
import parcel.MultiParcelCreator
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.model.LayerAdjust
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow
import util.BooleanUtils

@Keep
data class EditorMenuBackgroundItem(
    val color: String? = null,
    val uri: Uri? = null,
    override val title: String,
    override val layerId: Int,
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None,
    val generationStyleId: String? = null
) : EditorMenuItem, Parcelable {
    /**
     * Declared in the body, so this and the two flags below are left out of equals, hashCode, copy
     * and toString, and every instance gets the same values.
     */
    override val adjusts: List<LayerAdjust> = DefaultValues.adjusts

    override val wasReplaced: Boolean = false

    override val isReplaceable: Boolean = false

    override val isSample: Boolean
        get() = BooleanUtils.isSample(this)

    companion object {
        // Shared creator; the index selects this type
        @JvmField
        val CREATOR: Parcelable.Creator<EditorMenuBackgroundItem> = MultiParcelCreator(26)
    }

    override fun describeContents(): Int = 0

    /**
     * The order of these writes is the wire format, so the reading side must consume fields in
     * exactly this order; booleans go as 1 or 0 ints.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(color)
        out.writeParcelable(uri, flags)
        out.writeString(title)
        out.writeInt(layerId)
        out.writeParcelable(transformInfo, flags)
        out.writeInt(if (isLocked) 1 else 0)
        out.writeInt(if (isShow) 1 else 0)
        // Written through the shadow's own method rather than writeParcelable, so no class name
        // precedes it, unlike outline below.
        shadow.writeToParcel(out, flags)
        out.writeParcelable(outline, flags)
        out.writeString(generationStyleId)
    }
}
