/*
 * Holds one page of home template categories from JSON and an optional next-page string; both
 * default to null.
 */
package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
class HomeCategoryResponse(
    @field:JsonKey("data")
    val data: List<HomeTemplateCategory>? = null,
    @field:JsonKey("next_page")
    val nextPage: String? = null,
)
