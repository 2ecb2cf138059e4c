/*
 * Builds the home screen's Epoxy models, emitting one title row and one horizontal carousel of
 * templates for each category in items. buildModels walks items in order and calls
 * homeCategoryTitle and homeItemView for each category. Clicks on any model are routed through
 * private handlers to whichever public nullable callback is currently set. Carousels for sections
 * other than template_basic are cut to a remotely configured preview length and end with a see-all
 * entry. Each template cell is either a white-list item or a layout chosen from the template's
 * aspect ratio. Subclasses can add rows before calling super.buildModels.
 */
package ixvelio.app.valvotec.screen.home.view

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import app.core.RemoteConfigManager
import analytics.Analytics
import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.data.template.Template

open class BaseHomeEpoxyController : com.airbnb.epoxy.EpoxyController() {

    /**
     * Both model building and getItem's id lookups read this list, so click handlers resolve
     * categories against whatever list is current at click time.
     */
    var items by property<List<HomeTemplateCategory>>(emptyList())

    var callback by property<((Template) -> Unit)?>(null)

    var seeAllCallback by property<((HomeTemplateCategory) -> Unit)?>(null)

    var moreCallback by property<((HomeTemplateCategory) -> Unit)?>(null)

    var loadMoreCallback by property<(() -> Unit)?>(null)

    override fun buildModels() {
        // Models are added in list order, title then carousel, so every category's title sits
        // directly above its carousel.
        items.forEachIndexed { index, category ->
            val loadMore = if (index == items.size - 1) loadMoreCallback else null
            homeCategoryTitle(category = category, p = loadMore)
            homeItemView(category = category)
        }
    }

    private fun onTemplateSelected(template: Template) {
        this.callback?.invoke(template)
    }

    private fun onSeeAllClicked(item: HomeTemplateCategory) {
        // The category is looked up again by id rather than passed through as captured, so the
        // callback receives the entry currently in items.
        seeAllCallback?.invoke(getItem(item.id))
    }

    private fun onMoreCategoryClicked(item: HomeTemplateCategory) {
        moreCallback?.invoke(getItem(item.id))
    }

    private fun getItem(itemId: String): HomeTemplateCategory {
        // first throws NoSuchElementException if no current item has this id, for example if the
        // clicked category's id is not present in items.
        return items.first { c -> c.id == itemId }
    }

    private fun homeCategoryTitle(
        category: HomeTemplateCategory,
        p: (() -> Unit)?
    ) {
        templateCategoryTitle {
            id(category.toString())
            title(category.titleName)
            count((category.items ?: emptyList()).size.toString())
            // The more affordance is shown for every section except template_basic, the same test
            // homeItemView uses to add the see-all cell.
            hasMore(category.section != "template_basic")
            badge(category.badge)
            clickListener(View.OnClickListener {
                onMoreCategoryClicked(category)
            })
            loadMore(p)
        }
    }

    private fun homeItemView(category: HomeTemplateCategory) {
        homeCarouselView {
            id("home_service_carousel_$category")
            padding(com.airbnb.epoxy.Carousel.Padding.dp(16, 0, 16, 0, 8))
            val carouselModels = mutableListOf<EpoxyModel<*>>()
            // A null items list renders as an empty carousel. A non-basic section still gets its
            // see-all cell.
            var templateList = category.items ?: emptyList()
            // Non-basic sections show a limited preview followed by a "see all" item.
            if (category.section != "template_basic") {
                val listSize = templateList.size
                // With 10 templates and a preview number of 4, subList(0, 4) keeps the first four.
                // A list of 4 or fewer is kept whole. The preview number is read again for the
                // subList bound.
                templateList = if (listSize > RemoteConfigManager.getHomeConfig().getHomeCategoryTemplatePreviewNum())
                    templateList.subList(
                        0,
                        RemoteConfigManager.getHomeConfig().getHomeCategoryTemplatePreviewNum()
                    ).toMutableList()
                else
                    templateList.toMutableList()
                // The see-all marker is appended after truncation, so it is always the last cell
                // of a non-basic carousel. With the example above, the carousel has 5 cells.
                templateList.add(ITEM_MORE_TEMPLATE)
            }
            templateList.forEach { template ->
                when (template.id) {
                    // Cells are matched by id, so any template whose id equals the marker's id
                    // also renders as see-all.
                    ITEM_MORE_TEMPLATE.id ->
                        carouselModels.add(seeAllTemplate(category))

                    else -> {
                        carouselModels.add(
                            if (Analytics.isWhiteTemplateList(category))
                                whiteTemplate(
                                    template,
                                    category.maxDimension,
                                    (category.gridCol ?: "3.5")
                                )
                            else buildTemplate(
                                template,
                                (category.gridCol.takeIf { !it.isNullOrBlank() } ?: "3.5")
                            )
                        )
                    }
                }
            }
            models(carouselModels)
        }
    }


    /**
     * Besides being called from homeItemView without loadMore, this function is public and open to
     * other callers that may pass a loadMore hook through to the item.
     */
    fun buildTemplate(
        template: Template,
        gridCol: String,
        loadMore: (() -> Unit)? = null
    ): EpoxyModel<*> {
        // Pick the item layout matching the template's aspect ratio.
        val radio = template.aspectRatio.ratio
        // Only an exact float match on one of these ratios selects a sized layout. Every other
        // ratio falls through to normalTemplate.
        return when (radio) {
            1.0f -> {
                normalTemplate1_1(gridCol, template, loadMore)
            }

            0.80466473f -> {
                normalTemplate552_686(gridCol, template, loadMore)
            }

            0.75f -> {
                normalTemplate1080_1440(gridCol, template, loadMore)
            }

            0.5625f -> {
                normalTemplate1080_1920(gridCol, template, loadMore)
            }

            else -> {
                normalTemplate(gridCol, template, loadMore)
            }
        }
    }


    private fun normalTemplate(gridCol: String, template: Template, loadMore: (() -> Unit)?) =
        homeTemplateItemViewRatioUnknown {
            id(template.toString())
            template(template)
            gridCol(gridCol)
            loadMore(loadMore)
            clickListener(View.OnClickListener {
                onTemplateSelected(template)
            })
        }

    private fun normalTemplate1_1(gridCol: String, template: Template, loadMore: (() -> Unit)?) =
        homeTemplateItemViewRatio1_1 {
            id(template.toString())
            template(template)
            loadMore(loadMore)
            gridCol(gridCol)
            clickListener(View.OnClickListener {
                onTemplateSelected(template)
            })
        }

    private fun normalTemplate552_686(
        gridCol: String,
        template: Template,
        loadMore: (() -> Unit)?
    ) = homeTemplateItemViewRatio552_686 {
        id(template.toString())
        template(template)
        gridCol(gridCol)
        loadMore(loadMore)
        clickListener(View.OnClickListener {
            onTemplateSelected(template)
        })
    }

    private fun normalTemplate1080_1920(
        gridCol: String,
        template: Template,
        loadMore: (() -> Unit)?
    ) = homeTemplateItemViewRatio1080_1920 {
        id(template.toString())
        template(template)
        gridCol(gridCol)
        loadMore(loadMore)
        clickListener(View.OnClickListener {
            onTemplateSelected(template)
        })
    }

    private fun normalTemplate1080_1440(
        gridCol: String,
        template: Template,
        loadMore: (() -> Unit)?
    ) = homeTemplateItemViewRatio1080_1440 {
        id(template.toString())
        template(template)
        gridCol(gridCol)
        loadMore(loadMore)
        clickListener(View.OnClickListener {
            onTemplateSelected(template)
        })
    }

    private fun seeAllTemplate(item: HomeTemplateCategory) = templateSeeAll {
        // The id is derived from the category id, so each category's see-all cell gets its own id.
        id("See all ${item.id}")
        clickListener(View.OnClickListener {
            onSeeAllClicked(item)
        })
    }

    private fun whiteTemplate(
        templateItem: Template,
        maxDimension: String?,
        gridCol: String
    ) = homeTemplateWhiteItem {
        id(templateItem.toString())
        template(templateItem)
        gridCol(gridCol)
        maxDimension(maxDimension)
        clickListener(View.OnClickListener {
            onTemplateSelected(templateItem)
        })
    }

}
