// Stand-in for a minified class of one-argument predicate lambdas of Compose material
// (app/content/DispatchLambda removes the listeners it matches); their bodies aren't in the tree.
package d0

class z0_2(private val tag: Int) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean =
        throw UnsupportedOperationException("predicate body $tag is not in the tree")
}
