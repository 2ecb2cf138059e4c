// Stand-in for kotlin-reflect's holder of a built-in class's qualified name (a) under its minified
// name (app/content/DispatchLambda).
package aj

class b_2(@JvmField val a: name.FqName)
