/*
 * Shows the crop ratio presets as Epoxy models and tracks which one is selected. ratios and
 * selected are delegated to RatioPropertyObserver, which receives this controller. A tap stores
 * the preset as selected, then calls onRatioSelected. Each item's equality covers its preset and
 * selection only.
 */
package ixvelio.app.valvotec.screen.removebg.crop

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

/** The crop screen's ratio presets; a tap selects one and hands it to [onRatioSelected]. */
class RatioEpoxyController : EpoxyController() {
    private var ratios: Any? by RatioPropertyObserver(emptyList<Any>(), this, 0)
    var selected: Any? by RatioPropertyObserver(AspectRatioPreset.ORIGINAL, this, 1)
    var onRatioSelected: ((AspectRatioOption) -> Unit)? = null

    /**
     * Takes a list of anything; buildModels keeps only the AspectRatioOption entries.
     */
    fun setRatios(ratios: List<*>) {
        this.ratios = ratios
    }

    /**
     * ratios starts as an empty list, so the cast holds even before setRatios. Each item's Epoxy
     * id is the preset's toString.
     */
    override fun buildModels() {
        (ratios as List<*>).filterIsInstance<AspectRatioOption>().forEach { ratio ->
            RatioItemModel(ratio, ratio == selected) {
                // selected is set before the callback runs, so the callback already sees the new
                // choice.
                selected = ratio
                onRatioSelected?.invoke(ratio)
            }.id(ratio.toString()).addTo(this)
        }
    }

    private class RatioItemModel(
        val ratio: AspectRatioOption,
        val isSelected: Boolean,
        val onClick: () -> Unit,
    ) : EpoxyModel<RatioItemView>() {
        /**
         * 0 because the view always comes from buildView, not a layout resource.
         */
        override fun getDefaultLayout() = 0

        override fun buildView(parent: ViewGroup) = RatioItemView(parent.context)

        override fun bind(view: RatioItemView) {
            view.ratio = ratio
            view.setItemSelected(isSelected)
            view.isSelected = isSelected
            (view.binding.labelView as android.widget.TextView).text = if (ratio is FixedRatio) ratio.id else ratio.toString()
            view.clickListener = android.view.View.OnClickListener { onClick() }
            view.setOnClickListener(view.clickListener)
        }

        /**
         * onClick is left out, so a new lambda alone does not rebind the item.
         */
        override fun equals(other: Any?) = other is RatioItemModel && other.ratio == ratio && other.isSelected == isSelected

        override fun hashCode() = ratio.hashCode() * 31 + isSelected.hashCode()
    }
}
