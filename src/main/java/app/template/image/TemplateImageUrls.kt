/*
 * Prepares home-screen template categories for display and builds resized image URLs.
 * processHomeCategories returns one category per input, in the same order. In banner categories,
 * every template's concepts are cleared and square templates are forced to 1080x1080. Other
 * non-empty categories have each text concept's size and spacing rescaled, its flip flags copied
 * into its position, and may then be rotated by a day-based offset taken from remote config. The
 * URL builders return absolute URLs unchanged and put relative paths behind the CDN resize prefix
 * with options from buildSizeParams; all prefixes come from AppContext.baseUrl() when the object
 * initialises.
 */
package app.template.image

import analytics.Analytics.isAbsoluteUrl
import a8.isBannerCategory
import a8.isSquareTemplate
import app.core.RemoteConfigManager
import hk.AppContext
import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.data.template.Template
import java.util.Calendar
import java.util.TimeZone
import android.content.res.Resources

object TemplateImageUrls {

    /**
     * Resize endpoint; both URL builders append the option segment from buildSizeParams and then
     * the image path after it.
     */
    val cdnImagePrefix: String = AppContext.baseUrl() + "cdn-cgi/image/"
    val valvoTecPrefix: String = AppContext.baseUrl() + "valvotec/"
    // Relative image and template paths resolve under the app's folder on the server.
    val imageBaseUrl: String = valvoTecPrefix
    /**
     * Holds the same value as imageBaseUrl and valvoTecPrefix.
     */
    val MAGIC_CUT_PREFIX: String = valvoTecPrefix

    fun processHomeCategories(categories: List<HomeTemplateCategory>): List<HomeTemplateCategory> {
        return categories.map { category ->
            val processed = if (category.isBannerCategory) {
                // Banner branch: when items is null it stays null, because of the safe-call map.
                category.copy(
                    items = category.items?.map { template ->
                        if (template.isSquareTemplate) {
                            template.copy(
                                aspectRatio = AspectRatio(1080, 1080),
                                concepts = emptyList()
                            )
                        } else {
                            template.copy(concepts = emptyList())
                        }
                    }
                )
            } else if (category.items.isNullOrEmpty()) {
                category
            } else {
                val items = category.items.map { template ->
                    template.copy(
                        concepts = template.concepts.map { concept ->
                            val content = concept.text?.content
                            val fixedTextStyle = concept.text?.let { text ->
                                val sizePx = text.fontSize ?: 80f
                                text.copy(
                                    width = text.width,
                                    fontSize = sizePx / Resources.getSystem().displayMetrics.scaledDensity, // px -> sp
                                    characterSpacing = text.characterSpacing?.let { spacing -> spacing / sizePx } ?: DEFAULT_CHARACTER_SPACING,
                                    lineSpacing = text.lineSpacing?.let { spacing ->
                                        if (spacing <= 0.5f) {
                                            return@let spacing
                                        }
                                        when (text.font?.familyName?.lowercase()) {
                                            "SVN-Gotham".lowercase() -> spacing - 0.25f
                                            "RobotoMono".lowercase() -> spacing - 0.25f
                                            "PlusJakartaSans".lowercase() -> spacing - 0.25f
                                            "SVN-Bestagrach".lowercase() -> if (content?.contains("Live in the\nmoment.", ignoreCase = true) == true) spacing else spacing - 0.25f
                                            "UTMAptima".lowercase() -> spacing - 0.25f
                                            "SVN-MoonEarth".lowercase() -> spacing - 0.25f
                                            "SVN-Lostar".lowercase() -> spacing - 0.15f
                                            "SVN-Canopee".lowercase() -> spacing - 0.15f
                                            "Oswald".lowercase() -> spacing - 0.3f
                                            "Mansalva".lowercase() -> spacing - 0.3f
                                            else -> {
                                                if (content?.contains("Prep Time\nCook Time\nRise Time\nTotal Time", ignoreCase = true) == true) {
                                                    spacing - 0.3f
                                                } else if (content?.contains("30 mins\n30 mins\n90 mins\n2 hrs 30 mins", ignoreCase = true) == true) {
                                                    spacing - 0.3f
                                                } else if (content?.contains("400g potato\n2 tbsp olive oil\n8 asparagus spears\n2 handfuls cherry tomatoes\n1 tbsp balsamic vinegar\n2 salmon fillets " +
                                                                "\n(140g/5oz each)\nhandful basil leaves", ignoreCase = true) == true) {
                                                    spacing - 0.4f
                                                } else {
                                                    spacing
                                                }
                                            }
                                        }
                                    },
                                )
                            }
                            // Copies the concept's flip flags into its position so the position
                            // carries them.
                            concept.copy(
                                text = fixedTextStyle,
                                position = concept.position.copy(
                                    flipHorizontal = concept.isFlipHorizontal,
                                    flipVertical = concept.isFlipVertical
                                )
                            )
                        }
                    )
                }
                // Categories in the template_basic section keep their order; all other non-empty
                // ones are rotated.
                val orderedItems = if (category.section != "template_basic" && !category.isBannerCategory && items.isNotEmpty()) {
                    rotateItems(items)
                } else {
                    items
                }
                category.copy(items = orderedItems)
            }
            processed
        }
    }

    // Rotates the list by a day-based offset so the previewed templates change over time.
    private fun rotateItems(items: List<Template>): List<Template> {
        // A shuffleDuration of zero or less turns rotation off.
        val shuffleDuration = RemoteConfigManager.getHomeConfig().shuffleDuration
        if (shuffleDuration <= 0) {
            return items
        }
        // Uses the remote item count when it is set. Otherwise it uses the preview count, or 4
        // when the list has no more items than the preview count.
        val itemsPerShift = RemoteConfigManager.getHomeConfig().getNumOfShuffleItemChange()
            ?: RemoteConfigManager.getHomeConfig().getHomeCategoryTemplatePreviewNum().let { previewNum ->
                if (items.size <= previewNum) 4 else previewNum
            }
        return try {
            // Whole GMT days since the epoch divided by shuffleDuration give the period index. For
            // example, 20000 days with a duration of 3 gives 6666; with 4 items per shift and 10
            // items, 26664 % 10 = 4, so the list starts at index 4 and wraps round to 0–3.
            val days = Calendar.getInstance(TimeZone.getTimeZone("GMT")).timeInMillis / 86400000L / shuffleDuration
            val offset = days.toInt() * itemsPerShift % items.size
            val rotated = ArrayList<Template>()
            rotated.addAll(items.subList(offset, items.size))
            rotated.addAll(items.subList(0, offset))
            rotated
        } catch (e: Exception) {
            items
        }
    }

    /**
     * Null or blank input gives null. For example, 300x200 and "a/b.png" give cdnImagePrefix +
     * "width=300,height=200,quality=80,format=webp/valvotec/a/b.png".
     */
    fun buildImageUrl(width: Int, height: Int, url: String?): String? {
        if (url.isNullOrBlank()) return null
        // Absolute URLs are returned unchanged; relative paths go through the resize prefix under
        // valvotec.
        if (isAbsoluteUrl(url)) return url
        val sizePath = buildSizeParams(width, height)
        return cdnImagePrefix + sizePath + "/valvotec/" + url
    }

    /**
     * Fallback character spacing, as a fraction of font size, used when a text concept has none.
     */
    private const val DEFAULT_CHARACTER_SPACING = 0.05f

    fun buildSizeParams(width: Int, height: Int): String {
        return "width=$width,height=$height,quality=80,format=webp"
    }

    /**
     * Like buildImageUrl, except that relative paths not starting with "templates" go under
     * /valvotec/templates/. So "x.png" gets that folder added, while "templates/x.png" is not
     * given it twice.
     */
    fun buildTemplateImageUrl(width: Int, height: Int, url: String?): String? {
        if (url.isNullOrBlank()) return null
        if (isAbsoluteUrl(url)) return url
        val sizeParams = buildSizeParams(width, height)
        return if (url.startsWith("templates")) {
            cdnImagePrefix + sizeParams + "/valvotec/" + url
        } else {
            cdnImagePrefix + sizeParams + "/valvotec/templates/" + url
        }
    }
}
