/*
 * Shows one background template as a grid cell: the init block inflates the layout, looks up five
 * child views and wraps them in a VariantBinding. After a caller sets item, gridCol, loadMore and
 * clickListener, onAfterPropsSet fills the cell. It sets the progress overlay, loads the
 * thumbnail, applies the aspect ratio and width, and sets the title, pro icon and white-color
 * border. It then wires the click handler and finally calls loadMore. item is lateinit, so it must
 * be set before onAfterPropsSet or applyPreviewAspectRatio runs.
 */
package ixvelio.app.valvotec.screen.backgroundgeneration

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import analytics.Analytics as AssetPaths
import binding.VariantBinding
import functions.LoadMoreListener
import gg.ViewExtensions
import util.BooleanUtils
import coil.ImageLoader
import coil.imageLoader
import coil.request.ImageRequest.Builder as ImageRequestBuilder
import extensions.dimensionRatioText
import kotlinx.coroutines.runBlocking
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.home.view.TemplateImageHelper
import ixvelio.app.valvotec.util.DataStoreLoader
import am.ViewFinder

class GenerateBackgroundItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var item: Template

    /**
     * Parsed as a float column count in onAfterPropsSet; a blank or non-numeric value falls back
     * to 2 columns.
     */
    var gridCol: String = ""

    /**
     * Invoked at the end of every onAfterPropsSet when non-null.
     */
    var loadMore: LoadMoreListener<*>? = null

    var clickListener: View.OnClickListener? = null

    val binding: VariantBinding

    init {
        // Passing this as root attaches the inflated children directly to this layout, so the
        // lookups below search them.
        LayoutInflater.from(context).inflate(R.layout.generate_background_item_view, this)
        // Each lookup fails fast with a NullPointerException naming the missing resource, so the
        // binding never holds a null view.
        val iconPro = ViewFinder.findChildViewById(R.id.icon_pro, this) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(R.id.icon_pro))
            )
        val previewWithThumbnail =
            ViewFinder.findChildViewById(R.id.preview_with_thumbnail, this) as CardView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(resources.getResourceName(R.id.preview_with_thumbnail))
                )
        val progress = ViewFinder.findChildViewById(R.id.progress, this) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(R.id.progress))
            )
        val title = ViewFinder.findChildViewById(R.id.title, this) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(R.id.title))
            )
        val viewThumbnail = ViewFinder.findChildViewById(R.id.view_thumbnail, this) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(R.id.view_thumbnail))
            )
        binding =
            VariantBinding(
                this,
                iconPro,
                previewWithThumbnail,
                progress,
                title,
                viewThumbnail,
            )
    }

    /**
     * The card's parent must be a ConstraintLayout for the cast to hold. Reassigning layoutParams
     * is what makes the view relayout with the new ratio; mutating the params alone would not
     * request a layout.
     */
    fun applyPreviewAspectRatio() {
        val previewWithThumbnailCardView =
            binding.actionView as CardView
        val layoutParams =
            previewWithThumbnailCardView
                .layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = item.dimensionRatioText()
        previewWithThumbnailCardView.layoutParams = layoutParams
    }

    fun onAfterPropsSet() {
        // For example, gridCol "3" on a 1080-pixel-wide display gives widthGrid 360, and "" gives
        // 2 columns and 540.
        val spanCount = gridCol.toFloatOrNull() ?: 2f
        val widthGrid = (Resources.getSystem().displayMetrics.widthPixels / spanCount)

        val thumbnail = item.getOptimizeThumbnailUrl()
        // runBlocking holds the calling thread, usually the UI thread during binding, until the
        // stored flag has been read.
        val onlyShowBrandPackPreview = runBlocking { DataStoreLoader.getOnlyShowBrandPackPreview() }
        val progressAnalytics = binding.contentView as FrameLayout
        // The overlay shows only when the flag is on or the item is not pro (a null requiredPro
        // counts as not pro) and the background image path is not local. A pro item with the flag
        // off always hides it.
        progressAnalytics.visibility =
            if (onlyShowBrandPackPreview || item.requiredPro != true) {
                AssetPaths.isLocalPath(item.background?.image?.path).let { isAssetExist ->
                    if (isAssetExist) {
                        android.view.View.GONE
                    } else {
                        android.view.View.VISIBLE
                    }
                }
            } else {
                 android.view.View.GONE
            }

        val imageView = binding.endIcon as ImageView
        // A non-blank URL goes to Coil with a placeholder drawable on error. Otherwise the helper
        // loads from the item at the computed cell width and reapplies the ratio once it finishes.
        if(!thumbnail.isNullOrBlank()) {
            val context = imageView.context
            val request = ImageRequestBuilder(context)
                .data(thumbnail)
                .target(imageView)
                .error(R.drawable.ic_image_place_holder)
                .build()
            val imageLoader: ImageLoader = context.imageLoader
            imageLoader.enqueue(request)
        } else {
            TemplateImageHelper.loadThumbnail(
                view = this@GenerateBackgroundItemView,
                item = item,
                screenWidth = widthGrid.toInt(),
                callback = { applyPreviewAspectRatio() }
            )

        }

        // The ratio is applied here and again near the end, so the card keeps it after the width
        // change below.
        applyPreviewAspectRatio()
        // isVertical is true only for portrait ratios. A null result leaves the width set by the
        // model untouched.
        val sizeW = TemplateImageHelper.computeGridSize(gridCol, isVertical = item.aspectRatio.height > item.aspectRatio.width)
        if (sizeW != null) {
            // Relies on layoutParams already being set, as the model's buildView does.
            val itemLayoutParams = layoutParams as ViewGroup.LayoutParams
            itemLayoutParams.width = sizeW.first.toInt()
            layoutParams = itemLayoutParams
        }
        // Falls back from the resolved name to item.title and then to ""; a blank result hides the
        // title view.
        val title = com.bumptech.glide.d_2.B(context, item.titleIdName) ?: item.title ?: ""
        val title1 = binding.titleView as TextView
        title1.visibility = if (!title.isBlank()) View.VISIBLE else View.GONE
        title1.text = title

        val textView = binding.startIcon as ImageView
        // The pro icon is visible only when requiredPro is exactly true.
        textView.visibility =
            if (!BooleanUtils.isTrue(item.requiredPro)) View.GONE else View.VISIBLE

        val previewWithThumbnail = (binding.actionView as CardView)
        // isWhite is null when there is no background color. The match ignores case, so "#FFFFFF"
        // also qualifies.
        val isWhite =
            item.background?.color?.equals("#ffffff", ignoreCase = true)
        // Any other color sets the foreground to null, clearing a gray stroke left by an earlier
        // bind of this recycled view.
        previewWithThumbnail.foreground =
            if (BooleanUtils.isTrue(isWhite)) ContextCompat.getDrawable(
                context,
                R.drawable.bg_stroke_gray_corner_8dp
            ) else null
        applyPreviewAspectRatio()
        // clickListener is read at click time, so a later reassignment or the null set in unbind
        // takes effect without rewiring.
        ViewExtensions.setOnClick(this) {
            clickListener?.onClick(it)
        }
        loadMore?.invoke()
    }
}
