// Stand-in for kotlin-reflect's RuntimeTypeMapper under its minified name (app/content/DispatchLambda):
// c maps a function to its JVM signature, whose a() is its text; hands on to li.JvmSignatures.
package li

object m1_2 {
    @JvmStatic
    fun c(descriptor: ri.v_2): Signature = Signature(JvmSignatures.functionSignature(descriptor).asString())

    class Signature(private val text: String) {
        fun a(): String = text

        override fun toString(): String = text
    }
}
