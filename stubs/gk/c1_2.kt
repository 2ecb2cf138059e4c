// Stand-in for kotlin-reflect's TypeSubstitutor under its minified name (app/content/DispatchLambda):
// d creates one from a type, whose constructor's parameters take the type's arguments.
package gk

/**
 * Keeps only the type, whereas kotlin-reflect's TypeSubstitutor.create builds a substitution from
 * the type's arguments.
 */
class c1_2 private constructor(@JvmField val type: g0_2) {
    companion object {
        @JvmStatic
        fun d(type: g0_2): c1_2 = c1_2(type)
    }
}
