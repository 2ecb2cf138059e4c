/*
 * Describes a template's background layer, read by Gson and passed between Android components: an
 * optional image, a color string and a generation style id, with defaults for id, label and
 * position.
 */
package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The Kotlin names color and generationStyleId differ from their JSON keys background_color and
 * generation_style, so renames must keep the annotations.
 */
@Keep
@Parcelize
data class Background(
    @SerializedName("id")
    val id: String? = "background",
    @SerializedName("image")
    val image: Image? = null,
    @SerializedName("label")
    val label: String? = "Background",
    @SerializedName("position")
    val position: Position? = Position(),
    @SerializedName("background_color")
    val color: String? = null,

    @SerializedName("generation_style")
    val generationStyleId: String? = null,

    ) : Parcelable
