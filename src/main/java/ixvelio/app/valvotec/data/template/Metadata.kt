/*
 * Carries Gson-parsed descriptive fields about a template, all nullable; unlike the other models
 * here, it is not Parcelable.
 */
package ixvelio.app.valvotec.data.template

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Metadata(
    @SerializedName("version") val version: String?,
    @SerializedName("rawLabel") val rawLabel: String?,
    @SerializedName("modelType") val modelType: String?,
    @SerializedName("timeSpentManuallyEditing") val timeSpentManuallyEditing: Int?,
)
