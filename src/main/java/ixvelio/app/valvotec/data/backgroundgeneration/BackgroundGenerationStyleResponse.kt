/*
 * Gson-mapped wrapper holding the list of styles; the list itself may be null.
 */
package ixvelio.app.valvotec.data.backgroundgeneration

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BackgroundGenerationStyleResponse(
    @SerializedName("styles") val styles: List<BackgroundGenerationStyle>?,
)
