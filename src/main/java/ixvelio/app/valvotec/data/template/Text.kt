/*
 * Holds one text element's width, content and styling, filled from JSON by Gson through the
 * serialized names, and flattens them into a Parcel so the element can pass between Android
 * components. writeToParcel and CREATOR.createFromParcel must visit the fields in the same order.
 * Each nullable Float, Boolean or Font is preceded by an int flag, 1 for present and 0 for null.
 * Strings carry no flag and rely on writeString and readString to round-trip null.
 */
package ixvelio.app.valvotec.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or removing the class, so Gson can still match its
 * fields.
 */
@Keep
data class Text(
    @SerializedName("width") val width: Float,
    @SerializedName("font") val font: Font?,
    @SerializedName("content") val content: String?,
    @SerializedName("font_size") val fontSize: Float?,
    @SerializedName("background_color") val backgroundColor: String?,
    @SerializedName("foreground_color") val foregroundColor: String?,
    @SerializedName("character_spacing") val characterSpacing: Float?,
    @SerializedName("line_height_multiple") val lineSpacing: Float?,
    @SerializedName("all_caps") val allCaps: Boolean?,
    @SerializedName("alignment") val alignment: String?,
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(width)
        // A present font writes flag 1 and then its own fields through Font.writeToParcel. The
        // reader checks that flag before calling Font.CREATOR. A null font writes only 0.
        if (font == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            font.writeToParcel(out, flags)
        }
        out.writeString(content)
        if (fontSize == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(fontSize)
        }
        out.writeString(backgroundColor)
        out.writeString(foregroundColor)
        if (characterSpacing == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(characterSpacing)
        }
        if (lineSpacing == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(lineSpacing)
        }
        if (allCaps == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A present allCaps takes two ints, the presence flag and then its value. False writes
            // 1,0, true writes 1,1 and null writes just 0.
            out.writeInt(if (allCaps) 1 else 0)
        }
        out.writeString(alignment)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Text> = object : Parcelable.Creator<Text> {
            // Named arguments are evaluated in the order written, so this list mirrors
            // writeToParcel. Moving one line without its counterpart shifts every later read.
            override fun createFromParcel(input: Parcel): Text = Text(
                width = input.readFloat(),
                font = if (input.readInt() == 1) Font.CREATOR.createFromParcel(input) else null,
                content = input.readString(),
                fontSize = if (input.readInt() == 1) input.readFloat() else null,
                backgroundColor = input.readString(),
                foregroundColor = input.readString(),
                characterSpacing = if (input.readInt() == 1) input.readFloat() else null,
                lineSpacing = if (input.readInt() == 1) input.readFloat() else null,
                allCaps = if (input.readInt() == 1) (input.readInt() == 1) else null,
                alignment = input.readString()
            )

            override fun newArray(size: Int): Array<Text?> = arrayOfNulls(size)
        }
    }
}
