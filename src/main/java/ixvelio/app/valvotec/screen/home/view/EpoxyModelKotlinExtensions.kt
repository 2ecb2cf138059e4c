/*
 * Gives the home controllers a builder per model and chaining setters that record which attribute
 * was assigned. The card builders come in one variant per preview ratio (unknown, 1:1, 552:686,
 * 1080:1440, 1080:1920), plus see-all and white cards, each over its own model class. Kotlin
 * lambdas become LoadMoreListener objects through asLoadMoreListener before they reach a model.
 */
package ixvelio.app.valvotec.screen.home.view

import android.net.Uri
import android.view.View

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector

import functions.LoadMoreListener

import ixvelio.app.valvotec.data.template.Template

// The builders and setters that Epoxy's annotation processor writes for the home models. Rows
// (title, carousel, cutout, top actions) are added to the controller; carousel items are only
// built and returned, since the carousel takes them as its models. Each setter of a required
// property marks its bit, which addTo checks.

inline fun ModelCollector.templateCategoryTitle(modelInitializer: HomeTemplateTitleItemModel.() -> Unit) {
    // The initializer runs before add, so the id and required fields are already set when the
    // collector receives the model.
    add(HomeTemplateTitleItemModel().apply { modelInitializer() })
}

inline fun ModelCollector.homeCarouselView(modelInitializer: HomeCarouselModel.() -> Unit) {
    add(HomeCarouselModel().apply { modelInitializer() })
}

inline fun ModelCollector.homeEditCutout(modelInitializer: HomeEditCutoutModel.() -> Unit) {
    add(HomeEditCutoutModel().apply { modelInitializer() })
}

inline fun ModelCollector.homeGenerateBackground(modelInitializer: HomeTemplateGenerateBackgroundViewModel.() -> Unit) {
    add(HomeTemplateGenerateBackgroundViewModel().apply { modelInitializer() })
}

inline fun ModelCollector.homeSearchItemView(modelInitializer: HomeSearchItemViewModel.() -> Unit) {
    add(HomeSearchItemViewModel().apply { modelInitializer() })
}

inline fun ModelCollector.homeTopActionView(modelInitializer: HomeTopActionViewModel.() -> Unit) {
    add(HomeTopActionViewModel().apply { modelInitializer() })
}

inline fun ModelCollector.homeAIGenerateBackgroundView(modelInitializer: GenerateBackgroundModel.() -> Unit) {
    add(GenerateBackgroundModel().apply { modelInitializer() })
}

/**
 * Has no ModelCollector receiver and returns the model, so it can be called outside buildModels.
 */
inline fun homeTemplateItemViewRatioUnknown(modelInitializer: HomeTemplateItemViewModel.() -> Unit) =
    HomeTemplateItemViewModel().apply { modelInitializer() }

inline fun homeTemplateItemViewRatio1_1(modelInitializer: TemplateItemRatio11Model.() -> Unit) =
    TemplateItemRatio11Model().apply { modelInitializer() }

inline fun homeTemplateItemViewRatio552_686(modelInitializer: TemplateItemRatio552Model.() -> Unit) =
    TemplateItemRatio552Model().apply { modelInitializer() }

inline fun homeTemplateItemViewRatio1080_1440(modelInitializer: HomeTemplateItemViewRatio1080_1440Model.() -> Unit) =
    HomeTemplateItemViewRatio1080_1440Model().apply { modelInitializer() }

inline fun homeTemplateItemViewRatio1080_1920(modelInitializer: HomeTemplateItemViewRatio1080_1920Model.() -> Unit) =
    HomeTemplateItemViewRatio1080_1920Model().apply { modelInitializer() }

inline fun templateSeeAll(modelInitializer: TemplateSeeAllModel.() -> Unit) =
    TemplateSeeAllModel().apply { modelInitializer() }

inline fun homeTemplateWhiteItem(modelInitializer: HomeTemplateWhiteItemModel.() -> Unit) =
    HomeTemplateWhiteItemModel().apply { modelInitializer() }

/** A Kotlin callback as the models' load-more listener. */
fun (() -> Unit).asLoadMoreListener(): LoadMoreListener<Unit> = object : LoadMoreListener<Unit> {
    // this@asLoadMoreListener is the wrapped lambda; a plain this would be the anonymous object.
    override fun invoke() = this@asLoadMoreListener()
}

/**
 * A null title is stored as an empty string, so the field is never null. Bit 0 is set either way.
 */
fun HomeTemplateTitleItemModel.title(title: String?) = apply { attributeFlags.set(0); this.title = title.orEmpty() }
fun HomeTemplateTitleItemModel.count(count: String) = apply { attributeFlags.set(1); this.count = count }
fun HomeTemplateTitleItemModel.hasMore(hasMore: Boolean) = apply { attributeFlags.set(2); this.hasMore = hasMore }
fun HomeTemplateTitleItemModel.badge(badge: String?) = apply { attributeFlags.set(3); this.badge = badge }
/**
 * Bits 4 and 5 are set even when the listener is null, so a cleared listener still counts as
 * assigned.
 */
fun HomeTemplateTitleItemModel.clickListener(listener: View.OnClickListener?) = apply { attributeFlags.set(4); clickListener = listener }
/**
 * A null lambda stores a null listener instead of a wrapper around nothing.
 */
fun HomeTemplateTitleItemModel.loadMore(listener: (() -> Unit)?) = apply { attributeFlags.set(5); loadMore = listener?.asLoadMoreListener() }

/** Explicit padding replaces paddingRes and paddingDp (bits 5 and 6). */
fun HomeCarouselModel.padding(padding: Carousel.Padding?) = apply {
    // Clearing bits 5 and 6 leaves this as the only padding recorded, whatever was set before. For
    // example, flags {0, 6} become {0, 1}.
    attributeFlags.set(1); attributeFlags.clear(5); attributeFlags.clear(6); this.padding = padding
}
/**
 * Bit 0 records the model list.
 */
fun HomeCarouselModel.models(models: List<EpoxyModel<*>>) = apply { attributeFlags.set(0); this.models = models }

/**
 * Only the URI sets a bit; the click listener setter below records nothing.
 */
fun HomeEditCutoutModel.uri(uri: Uri) = apply { attributeFlags.set(0); this.uri = uri }
fun HomeEditCutoutModel.clickListener(listener: View.OnClickListener?) = apply { clickListener = listener }

/**
 * Works like the cutout's uri setter, but this model keeps its bits in setFlags.
 */
fun HomeTemplateGenerateBackgroundViewModel.uri(uri: Uri) = apply { setFlags.set(0); this.uri = uri }
fun HomeTemplateGenerateBackgroundViewModel.clickListener(listener: View.OnClickListener?) = apply { clickListener = listener }

/**
 * None of these four click setters sets a bit, so a model built without a listener still has all
 * its bits.
 */
fun HomeSearchItemViewModel.clickListener(listener: View.OnClickListener?) = apply { clickListener = listener }
fun HomeTopActionViewModel.clickListener(listener: View.OnClickListener?) = apply { clickListener = listener }
fun GenerateBackgroundModel.clickListener(listener: View.OnClickListener?) = apply { clickListener_OnClickListener = listener }
fun TemplateSeeAllModel.clickListener(listener: View.OnClickListener?) = apply { clickListener_OnClickListener = listener }

/**
 * For example, a card given template and gridCol ends with bits {0, 1}, while one given only
 * template lacks bit 1. loadMore and clickListener set no bit.
 */
fun HomeTemplateItemViewModel.template(template: Template) = apply { requiredFields.set(0); item_Template = template }
fun HomeTemplateItemViewModel.gridCol(gridCol: String) = apply { requiredFields.set(1); gridCol_String = gridCol }
fun HomeTemplateItemViewModel.loadMore(listener: (() -> Unit)?) = apply { loadMore_LoadMoreListener = listener?.asLoadMoreListener() }
fun HomeTemplateItemViewModel.clickListener(listener: View.OnClickListener?) = apply { clickListener_OnClickListener = listener }

/**
 * The same four setters, repeated for the 1:1 model class.
 */
fun TemplateItemRatio11Model.template(template: Template) = apply { requiredFields.set(0); item_Template = template }
fun TemplateItemRatio11Model.gridCol(gridCol: String) = apply { requiredFields.set(1); gridCol_String = gridCol }
fun TemplateItemRatio11Model.loadMore(listener: (() -> Unit)?) = apply { loadMore_LoadMoreListener = listener?.asLoadMoreListener() }
fun TemplateItemRatio11Model.clickListener(listener: View.OnClickListener?) = apply { clickListener_OnClickListener = listener }

/**
 * The same four setters for the 552:686 model class.
 */
fun TemplateItemRatio552Model.template(template: Template) = apply { requiredFields.set(0); item_Template = template }
fun TemplateItemRatio552Model.gridCol(gridCol: String) = apply { requiredFields.set(1); gridCol_String = gridCol }
fun TemplateItemRatio552Model.loadMore(listener: (() -> Unit)?) = apply { loadMore_LoadMoreListener = listener?.asLoadMoreListener() }
fun TemplateItemRatio552Model.clickListener(listener: View.OnClickListener?) = apply { clickListener_OnClickListener = listener }

/**
 * The same four setters for the 1080:1440 model class.
 */
fun HomeTemplateItemViewRatio1080_1440Model.template(template: Template) = apply { requiredFields.set(0); item_Template = template }
fun HomeTemplateItemViewRatio1080_1440Model.gridCol(gridCol: String) = apply { requiredFields.set(1); gridCol_String = gridCol }
fun HomeTemplateItemViewRatio1080_1440Model.loadMore(listener: (() -> Unit)?) = apply { loadMore_LoadMoreListener = listener?.asLoadMoreListener() }
fun HomeTemplateItemViewRatio1080_1440Model.clickListener(listener: View.OnClickListener?) = apply { clickListener_OnClickListener = listener }

/**
 * The same four setters for the 1080:1920 model class.
 */
fun HomeTemplateItemViewRatio1080_1920Model.template(template: Template) = apply { requiredFields.set(0); item_Template = template }
fun HomeTemplateItemViewRatio1080_1920Model.gridCol(gridCol: String) = apply { requiredFields.set(1); gridCol_String = gridCol }
fun HomeTemplateItemViewRatio1080_1920Model.loadMore(listener: (() -> Unit)?) = apply { loadMore_LoadMoreListener = listener?.asLoadMoreListener() }
fun HomeTemplateItemViewRatio1080_1920Model.clickListener(listener: View.OnClickListener?) = apply { clickListener_OnClickListener = listener }

/**
 * The white card records its bits in assignedBits. Unlike the ratio cards, it also has
 * maxDimension, which may be null and sets no bit.
 */
fun HomeTemplateWhiteItemModel.template(template: Template) = apply { assignedBits.set(0); item = template }
fun HomeTemplateWhiteItemModel.gridCol(value: String) = apply { assignedBits.set(1); gridCol = value }
fun HomeTemplateWhiteItemModel.maxDimension(value: String?) = apply { maxDimension = value }
fun HomeTemplateWhiteItemModel.clickListener(listener: View.OnClickListener?) = apply { clickListener = listener }
