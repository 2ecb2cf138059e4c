// Stand-in for GPUImage's filters (jp.co.cyberagent.android.gpuimage.filter, not served here), with
// the members the app calls: each filter keeps the values the app hands its shader uniforms, by
// uniform location. No shader runs (OpenGL ES does not run under Robolectric).
package filters

import android.graphics.PointF

open class Filter {
    /** The float uniforms set so far, by location. */
    val uniforms = HashMap<Int, Float>()

    /** Sets the float uniform at [location]. */
    fun apply(value: Float, location: Int) {
        uniforms[location] = value
    }

    open fun release() {
        uniforms.clear()
    }
}

/** A filter with one float uniform at location [base]. */
open class SingleValueFilter(@JvmField var value: Float) : Filter() {
    @JvmField
    val base = 1
}

class Brightness : SingleValueFilter(0f)
/**
 * Starts at 1, where GPUImage's contrast filter's no-argument constructor starts at 1.2.
 */
class Contrast : SingleValueFilter(1f)
class Saturation : SingleValueFilter(1f)
class Vibrance : SingleValueFilter(0f)
class Exposure : SingleValueFilter(0f)
class OpacityFilter : SingleValueFilter(1f)

/** White balance: the colour temperature in kelvin. */
class Temperature : Filter() {
    var value: Float = 5000f
        set(v) {
            field = v
            // Stores the kelvin value itself, where GPUImage's white-balance filter hands its
            // shader a scaled offset from 5000.
            apply(v, 1)
        }
}

/** Vignette: centre, colour, and start and end radii at locations [paramA] and [paramB]. */
class DualRange(val center: PointF, val color: FloatArray) : Filter() {
    @JvmField var valueA = 0.3f
    @JvmField var valueB = 0.75f
    @JvmField val paramA = 1
    @JvmField val paramB = 2
}

/** A group: its filters run one after another. */
class FilterNode(val filters: MutableList<Filter> = mutableListOf()) : Filter() {
    override fun release() {
        filters.forEach { it.release() }
        super.release()
    }
}

typealias BrightnessFilter = Brightness
typealias ContrastFilter = Contrast
typealias SaturationFilter = Saturation
typealias WarmthFilter = Temperature
typealias VignetteFilter = DualRange
typealias SharpnessFilter = Exposure
