// Stand-in for kotlin-reflect's Name factory under its minified name (app/content/DispatchLambda):
// e is Name.identifier, handing on to the tree's names.Name.
package pj

object f_2 {
    @JvmStatic
    fun e(name: String): names.Name = names.Name.identifier(name)
}
