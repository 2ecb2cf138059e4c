/*
 * Describes one text layer's content and styling as an immutable Parcelable value. Font and style
 * sit in a nested TextFont object, which the flat font and textStyle getters read through. A
 * secondary constructor builds that object from separate font and style arguments.
 * getTextAlignment reduces the gravity bits to a start, end or center keyword, and the companion
 * builds its presets through the secondary constructor.
 */
package ixvelio.app.valvotec.screen.editor.common

import android.graphics.Color
import android.graphics.Typeface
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

    /**
     * These read through to textFont rather than storing their own copy, so they always match the
     * wrapped object.
     */
    val font : Int get() = textFont.font
    val textStyle: Int get() = textFont.textStyle

    /**
     * Chosen when font is passed by name as an Int, since the primary constructor has no such
     * parameter. It wraps font and textStyle in a TextFont and turns null spacings into 0 and 1.
     * Its characterSpacing default is 0, not the primary's 0.05, so presets that omit it get 0.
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

    /**
     * Masking with RELATIVE_HORIZONTAL_GRAVITY_MASK (0x800007) keeps only the horizontal bits, and
     * START and END include the relative flag. For example, CENTER (0x11) masks to 0x1 and plain
     * LEFT (0x3) masks to 0x3, so both return "center".
     */
    fun getTextAlignment(): String {
        return when {
            gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == Gravity.START -> "start"
            gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == Gravity.END -> "end"
            else -> "center"
        }
    }

    /**
     * This is a plain class, not a data class, so TextItem's generated equals compares fonts by
     * reference. fontTag defaults to textStyle as text; for example, Typeface.BOLD (1) gives "1".
     */
    @Parcelize
    class TextFont constructor(
        val font: Int = R.font.inter_medium,
        val textStyle: Int = 0,
        val fontTag : String? = textStyle.toString(),
    ): Parcelable

    companion object {
        /**
         * The add-text screen's style presets, each a sample word in its font, colour and
         * backdrop; the first is plain black text.
         */
        @JvmStatic
        fun defaultStyles(): List<TextItem> = listOf(
            TextItem("style_plain", "Text", 18f, Color.BLACK, font = R.font.inter_medium),
            TextItem("style_bold", "Bold", 18f, Color.BLACK, font = R.font.inter_bold, textStyle = Typeface.BOLD),
            TextItem("style_night", "Night", 18f, Color.WHITE, font = R.font.svn_gotham_bold, backgroundColor = Color.BLACK),
            TextItem("style_caps", "CAPS", 18f, 0xFF7B2FF7.toInt(), font = R.font.oswald_medium, allCaps = true),
            TextItem("style_script", "Script", 18f, 0xFFC2185B.toInt(), font = R.font.greatvibes_regular),
            TextItem("style_mono", "Mono", 18f, 0xFF2E7D32.toInt(), font = R.font.robotomono_regular, characterSpacing = 0.1f),
            TextItem("style_retro", "Retro", 18f, 0xFFFFEB3B.toInt(), font = R.font.vt323_regular, backgroundColor = 0xFF263238.toInt()),
            TextItem("style_pop", "Pop", 18f, 0xFFFF5722.toInt(), font = R.font.cherrybombone_regular),
            TextItem("style_shade", "Shade", 18f, 0xFF1565C0.toInt(), font = R.font.bungeeshade_regular),
            TextItem("style_note", "Note", 18f, Color.BLACK, font = R.font.mansalva_regular, backgroundColor = 0xFFFFF59D.toInt()),
            TextItem("style_neon", "Neon", 18f, 0xFF00E5FF.toInt(), font = R.font.neonderthaw_regular, backgroundColor = Color.BLACK),
            TextItem("style_light", "Light", 18f, Color.DKGRAY, font = R.font.poppinsvn_200, textStyle = Typeface.ITALIC)
        )
    }
}
