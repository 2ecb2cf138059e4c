/*
 * Models a template read from JSON: its identity, display text, thumbnail path, aspect ratio,
 * background and a list of concepts. Helpers build the display name, a cache key and a thumbnail
 * URL. writeToParcel serializes every field in declaration order, with presence markers for
 * nullable values, for the shared creator to read back.
 */
package ixvelio.app.valvotec.data.template

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.bumptech.glide.d_2
import app.template.image.TemplateImageUrls
import parcel.MultiParcelCreator
import util.BooleanUtils.isTrue

@Keep
data class Template(
    @SerializedName("id")
    val id: String,
    @SerializedName("subtype")
    val subtype: String? = null,
    @SerializedName("thumbnail_path")
    private val thumbnailPath: String? = null,
    @SerializedName("required_pro")
    val requiredPro: Boolean? = false,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("title_resource_id")
    val titleIdName: String? = null,
    @SerializedName("should_pick_image")
    val shouldPickImage: Boolean? = false,
    @SerializedName("aspect_ratio")
    val aspectRatio: AspectRatio,
    @SerializedName("background")
    val background: Background? = null,
    @SerializedName("concepts")
    val concepts: List<Concept> = emptyList(),
    @SerializedName("updated_at")
    val updatedAt: Long? = 0L,
    @SerializedName("is_enable_remove_background")
    val isEnableRemoveBackground: Boolean? = null,
) : Parcelable {
    /**
     * Falls back to title, and then to an empty string, when the d_2.B lookup with titleIdName
     * yields null.
     */
    fun getName(context: Context): String {
        return d_2.B(context, titleIdName) ?: title ?: ""
    }

    /**
     * Keys the thumbnail by the first concept whose isReplaceable passes isTrue, so id "t1" with
     * concept "c3" gives "t1_c3". Without such a concept, or if its id is null, the key is just
     * the id.
     */
    fun getCacheThumbnailName(): String {
        val concept = concepts.firstOrNull { isTrue(it.isReplaceable) }
        return concept?.id?.let { cid ->
            id + '_' + cid
        } ?: id
    }

    /**
     * Requests the thumbnail at half the aspect ratio's width and height.
     */
    fun getOptimizeThumbnailUrl(): String? {
        return TemplateImageUrls.buildTemplateImageUrl(aspectRatio.width / 2, aspectRatio.height / 2, thumbnailPath)
    }

    /**
     * A null thumbnailPath makes the contains check null instead of throwing.
     */
    fun isThumbnailTintValid(): Boolean {
        return isTrue(thumbnailPath?.contains("icon-image.png"))
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(subtype)
        parcel.writeString(thumbnailPath)
        if (requiredPro == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (requiredPro) 1 else 0)
        }
        parcel.writeString(title)
        parcel.writeString(titleIdName)
        if (shouldPickImage == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (shouldPickImage) 1 else 0)
        }
        // aspectRatio and background go through writeParcelable, which also handles a null
        // background, whereas the concepts below are written inline.
        parcel.writeParcelable(aspectRatio, flags)
        parcel.writeParcelable(background, flags)
        // The count comes first so that a reader knows how many inline concept records follow.
        parcel.writeInt(concepts.size)
        concepts.forEach { dest ->
            dest.writeToParcel(parcel, flags)
        }
        if (updatedAt == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(updatedAt)
        }
        if (isEnableRemoveBackground == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEnableRemoveBackground) 1 else 0)
        }
    }

    companion object {
        // Shared creator, selected by index
        @JvmField
        val CREATOR: Parcelable.Creator<Template> = MultiParcelCreator(23)
    }
}
