// Stand-in for kotlin-reflect's TypeProjection under its minified name (app/content/DispatchLambda):
// b is whether it is a star projection, c its projection kind.
package gk

import types.Variance

interface v0_2 {
    val type: g0_2

    fun b(): Boolean

    fun c(): Variance
}
