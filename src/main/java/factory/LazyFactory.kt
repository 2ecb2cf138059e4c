/*
 * Builds the adjust sub menu's items, each an AdjustmentConfig that pairs a key with a filter
 * object, a label, an icon and three numeric settings, in the order the menu lists them.
 */
package factory

import android.graphics.PointF
import filters.BrightnessFilter
import filters.ContrastFilter
import filters.OpacityFilter
import filters.SaturationFilter
import filters.SharpnessFilter
import filters.VignetteFilter
import filters.WarmthFilter
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment.AdjustmentConfig

/**
 * The adjust sub menu's items. The first commit builds the same list in
 * app/factory/LazyFactory.createAdjustments, a grab-bag file that stays out of the build.
 */
object LazyFactory {
    /**
     * Each call builds a new list of seven items with new filter objects, so two lists never share
     * a filter. The "sharpness" key uses the clarity label and icon. Only vignette has a non-zero
     * first float (100), and only opacity has a non-zero second float (100).
     */
    fun filterItems(): List<AdjustmentConfig> = listOf(
        AdjustmentConfig("opacity", OpacityFilter(), R.string.editor_tool_adjustment_opacity, R.drawable.ic_opacity_gray_32dp, 0.0f, 100.0f, 160),
        AdjustmentConfig("brightness", BrightnessFilter(), R.string.editor_tool_adjustment_brightness, R.drawable.ic_adjustment_brightness_32, 0.0f, 0.0f, 240),
        AdjustmentConfig("contrast", ContrastFilter(), R.string.editor_tool_adjustment_contrast, R.drawable.ic_adjustment_contrast_32, 0.0f, 0.0f, 240),
        AdjustmentConfig("warmth", WarmthFilter(), R.string.editor_tool_adjustment_warmth, R.drawable.ic_adjustment_warmth_32, 0.0f, 0.0f, 240),
        AdjustmentConfig("saturation", SaturationFilter(), R.string.editor_tool_adjustment_saturation, R.drawable.ic_adjustment_saturation_32, 0.0f, 0.0f, 240),
        AdjustmentConfig("vignette", VignetteFilter(PointF(0.5f, 0.5f), floatArrayOf(0.0f, 0.0f, 0.0f)), R.string.editor_tool_adjustment_vignette, R.drawable.ic_adjustment_vignette_32, 100.0f, 0.0f, 192),
        AdjustmentConfig("sharpness", SharpnessFilter(), R.string.editor_tool_adjustment_clarity, R.drawable.ic_adjustment_clarity_32, 0.0f, 0.0f, 160),
    )
}
