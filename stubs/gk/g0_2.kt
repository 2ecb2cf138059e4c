// Stand-in for kotlin-reflect's KotlinType under its minified name (app/content/DispatchLambda): its
// constructor (o0, whose e is the declaration it names) and its arguments (n0).
package gk

interface g0_2 {
    fun o0(): Constructor

    fun n0(): List<v0_2>

    /** The type's constructor; e is the classifier it names, if any. */
    interface Constructor {
        fun e(): ri.l_2?
    }
}
