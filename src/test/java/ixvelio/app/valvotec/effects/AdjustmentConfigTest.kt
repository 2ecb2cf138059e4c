/*
 * Checks how AdjustmentConfig builds its slider range from the range bits and pushes each slider
 * value into its filter: linearly for most filters, inverted for the vignette's dual range, and
 * not at all for opacity.
 */
package ixvelio.app.valvotec.effects

import android.graphics.PointF
import filters.Brightness
import filters.DualRange
import filters.Exposure
import filters.OpacityFilter
import filters.Saturation
import filters.Temperature
import ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment.AdjustmentConfig
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The adjustment slider's value as its filter gets it: the value's place in the item's range as a
 * whole percent, mapped onto the filter's own range. The items are made as the app's adjustment
 * list makes them (range bits 0x10 min -100, 0x20 max 100, 0x40 default 0).
 */
class AdjustmentConfigTest {
    @Test
    fun signedSlidersMapTheirPercentOntoTheFilterRange() {
        val brightness = Brightness()
        // 240 carries the min, max and default bits, which gives the -100..100 range and the 0
        // value asserted next.
        val config = AdjustmentConfig("brightness", brightness, 0, 0, 0f, 0f, 240)
        assertEquals(listOf(-100f, 100f, 0f), listOf(config.minValue, config.maxValue, config.value))
        config.setValue(50f)
        // 50 in -100..100 is 75 %, which is 0.5 in brightness' -1..1, also handed to the shader.
        assertEquals(0.5f, brightness.value, 1e-6f)
        assertEquals(0.5f, brightness.uniforms[brightness.base]!!, 1e-6f)
        // -100 is 0 % of the range, which is the filter's lower end.
        config.setValue(-100f)
        assertEquals(-1f, brightness.value, 1e-6f)

        val saturation = Saturation()
        // -50 in -100..100 is 25 %, which lands on 0.5 in saturation's range.
        AdjustmentConfig("saturation", saturation, 0, 0, 0f, 0f, 240).setValue(-50f)
        assertEquals(0.5f, saturation.value, 1e-6f)

        val warmth = Temperature()
        AdjustmentConfig("warmth", warmth, 0, 0, 0f, 0f, 240).setValue(33f)
        // 33 in -100..100 is 66 % (truncated from 66.5) of 0..10000 K.
        assertEquals(6600f, warmth.value, 1e-3f)
    }

    @Test
    fun vignetteInvertsItsPercentAndKeepsTheEndAbove() {
        val vignette = DualRange(PointF(0.5f, 0.5f), floatArrayOf(0f, 0f, 0f))
        val config = AdjustmentConfig("vignette", vignette, 0, 0, 100f, 0f, 192)
        assertEquals(listOf(0f, 100f, 0f), listOf(config.minValue, config.maxValue, config.defaultValue))
        // 100 is the whole range, and inverting it gives 0 for valueA.
        config.setValue(100f)
        assertEquals(listOf(0f, 0.45f), listOf(vignette.valueA, vignette.valueB))
        // 25 % inverts to 0.75 for valueA. In both cases valueB sits 0.45 above valueA (0 goes to
        // 0.45, and 0.75 goes to 1.2).
        config.setValue(25f)
        assertEquals(0.75f, vignette.valueA, 1e-6f)
        assertEquals(1.2f, vignette.valueB, 1e-6f)
    }

    @Test
    fun unsignedSlidersAndFiltersWithoutAnAdjustment() {
        val sharpness = Exposure()
        // 160 carries the max bit but not the min bit, so this slider runs 0..100.
        val clarity = AdjustmentConfig("sharpness", sharpness, 0, 0, 0f, 0f, 160)
        assertEquals(listOf(0f, 100f, 0f), listOf(clarity.minValue, clarity.maxValue, clarity.value))
        // 75 in 0..100 is 75 %, which maps to 2 in the Exposure filter's range.
        clarity.setValue(75f)
        assertEquals(2f, sharpness.value, 1e-6f)

        // Opacity has no filter adjustment: the item keeps its value, the filter is left alone.
        val opacity = OpacityFilter()
        // Opacity's default is 100, taken from the 100f passed here.
        val config = AdjustmentConfig("opacity", opacity, 0, 0, 0f, 100f, 160)
        assertEquals(100f, config.defaultValue)
        config.setValue(40f)
        assertEquals(40f, config.value)
        assertEquals(1f, opacity.value)
        assertEquals(emptyMap<Int, Float>(), opacity.uniforms)
    }
}
