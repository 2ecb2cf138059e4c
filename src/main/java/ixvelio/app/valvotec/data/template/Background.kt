package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2
import kotlinx.parcelize.Parcelize

/**
 * The id, label and position fall back to defaults when absent, while image, color and generation
 * style stay null.
 */
@Keep
@Parcelize
data class Background(
    @b_2("id")
    val id: String? = "background",
    @b_2("image")
    val image: Image? = null,
    @b_2("label")
    val label: String? = "Background",
    @b_2("position")
    val position: Position? = Position(),
    @b_2("background_color")
    val color: String? = null,

    @b_2("generation_style")
    val generationStyleId: String? = null,

    ) : Parcelable
