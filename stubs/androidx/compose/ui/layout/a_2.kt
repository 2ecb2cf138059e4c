// Stand-in for Compose UI's ScaleFactor(scaleX, scaleY) in compiled form (the packed long), under a
// minified name, for the copied app/util/AppUtils; i is the layout's materializerOf(modifier) (the real
// one is internal: reached by reflection), as a composable lambda (ModuleKey.kt).
package androidx.compose.ui.layout

object a_2 {
    @JvmStatic
    fun a(scaleX: Float, scaleY: Float): Long = app.util.Analytics.pack(scaleX, scaleY)

    @JvmStatic
    fun i(modifier: androidx.compose.ui.Modifier): n0.b_2 {
        val materializer = Class.forName("androidx.compose.ui.layout.LayoutKt")
            .getMethod("materializerOf", androidx.compose.ui.Modifier::class.java).invoke(null, modifier)
        val materialize = materializer as androidx.compose.runtime.internal.ComposableLambda
        val lambda = n0.b_2(-1586257396, true)
        // A plain three-argument block: the real materializer is itself a composable lambda, whose
        // arity check would take it for a two-argument one.
        lambda.e({ updater: Any?, composer: androidx.compose.runtime.Composer, changed: Int -> materialize.invoke(updater, composer, changed) })
        return lambda
    }
}
