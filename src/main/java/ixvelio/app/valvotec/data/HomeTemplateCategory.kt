/*
 * Describes one home section of templates read from JSON. It derives a display title, the size
 * text of its smallest-ratio template and the grid column count as text.
 */
package ixvelio.app.valvotec.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.bumptech.glide.d_2
import extensions.sizeRatio
import extensions.sizeRatioText
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonKey
import ixvelio.app.valvotec.ValvoTecApplication
import ixvelio.app.valvotec.data.template.Template

@Keep
@Parcelize
data class HomeTemplateCategory(
    @JsonKey("section")
    val section: String? = null,
    @JsonKey("id")
    val id: String,

    @JsonKey("title_resource_id")
    val titleIdName: String? = null,
    @JsonKey("title")
    val title: String? = null,
    @JsonKey("templates")
    val items: List<Template>?,
    @JsonKey("badge")
    val badge: String? = null,
    @JsonKey("grid_col")
    val col: Float? = null
) : Parcelable {

  /**
   * Uses d_2.B's result if it is non-null, then title, then builds a title from section. For
   * example, "trending_template_title" becomes "Trending", and a null section gives an empty
   * string.
   */
  val titleName: String?
    get() = d_2.B(ValvoTecApplication.instance, titleIdName)
        ?: title
        ?: run {
          // Build a title from the section name without its generic words
          val exclude = listOf("template", "title")
          section
              .orEmpty()
              .split("_")
              .filter { it.lowercase() !in exclude }
              .joinToString(" ") { word -> word.replaceFirstChar { it.uppercase() } }
        }

  val maxDimension: String
    get() {
      // If items is null or empty, or the chosen template's text is null, "3.5" is returned.
      val maxTemplate = items?.minByOrNull { it.sizeRatio() }
      val templateDimension = maxTemplate?.sizeRatioText()
      return templateDimension ?: "3.5"
    }

  val gridCol: String?
    get() = col?.toString()
}
