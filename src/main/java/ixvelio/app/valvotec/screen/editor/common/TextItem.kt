package ixvelio.app.valvotec.screen.editor.common

import android.graphics.Color
import android.os.Parcelable
import android.view.Gravity
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import ixvelio.app.valvotec.R

@Keep
@Parcelize
data class TextItem(
    val id: String,
    val text: String = "",
    val textSize: Float = 24f,
    val textColor: Int = Color.BLACK,
    val gravity: Int = Gravity.CENTER,
    val textFont: TextFont = TextFont(),
    val characterSpacing : Float = 0.05f,
    val lineSpacing : Float = 1.0f,
    val backgroundColor: Int = Color.TRANSPARENT,
    val allCaps : Boolean = false
) : Parcelable {

    val font : Int get() = textFont.font
    val textStyle: Int get() = textFont.textStyle

    /**
     * Null spacings fall back to 0.0 and 1.0. The character spacing default here is 0.0, not the
     * 0.05 of the primary constructor.
     */
    constructor(
        id: String,
        text: String = "",
        textSize: Float = 24f,
        textColor: Int = Color.BLACK,
        gravity: Int = Gravity.CENTER,
        font: Int,
        textStyle: Int = 0,
        characterSpacing : Float? = 0.0f,
        lineSpacing : Float? = 1.0f,
        backgroundColor: Int = Color.TRANSPARENT,
        allCaps : Boolean = false
    ) : this(id, text, textSize, textColor, gravity, TextFont(font, textStyle),characterSpacing ?: 0.0f,lineSpacing ?: 1.0f, backgroundColor,allCaps)

    fun getTextAlignment(): String {
        return when {
            // Masking keeps only the relative horizontal bits, so vertical flags do not change the
            // result. Any other value, including CENTER, maps to "center".
            gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == Gravity.START -> "start"
            gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == Gravity.END -> "end"
            else -> "center"
        }
    }

    /**
     * fontTag defaults to the textStyle number as a string, taken when the font is constructed.
     */
    @Parcelize
    class TextFont constructor(
        val font: Int = R.font.inter_medium,
        val textStyle: Int = 0,
        val fontTag : String? = textStyle.toString(),
    ): Parcelable
}
