// Stand-in for kotlin-reflect's ClassDescriptor.toJavaClass under its minified name
// (app/content/DispatchLambda): the Java class of the descriptor's qualified name, null when none
// loads.
package li

object n1_2 {
    @JvmStatic
    fun i(descriptor: ri.g_2): Class<*>? = try {
        Class.forName(descriptor.fqName.asString, false, n1_2::class.java.classLoader)
    } catch (e: ClassNotFoundException) {
        null
    }
}
