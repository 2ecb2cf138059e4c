// Stand-in for Compose UI's ScaleFactor(scaleX, scaleY) in compiled form (the packed long), under a
// minified name, for the copied app/util/AppUtils.
package androidx.compose.ui.layout

object a_2 {
    @JvmStatic
    fun a(scaleX: Float, scaleY: Float): Long = app.util.Analytics.pack(scaleX, scaleY)
}
