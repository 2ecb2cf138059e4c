/*
 * Two named crop presets with no fixed ratio. The private constructor makes ORIGINAL and FREE the
 * only instances, so equality checks can pick them out.
 */
package ixvelio.app.valvotec.screen.removebg.crop

/** The presets without a fixed X:Y: the image's own ratio, or a free crop window. */
class AspectRatioPreset private constructor(val id: String) : AspectRatioOption() {
    /**
     * The ratio list uses the id as both label and Epoxy id, for example "Original".
     */
    override fun toString() = id

    companion object {
        val ORIGINAL = AspectRatioPreset("Original")
        val FREE = AspectRatioPreset("Free")
    }
}
