// Stand-in for kotlin-reflect's KotlinReflectionInternalError in its compiled (minified) form, as
// app/content/DispatchLambda throws it.
package oh

class i_2(message: String, @Suppress("UNUSED_PARAMETER") unused: Int) : Error(message)
