// Stand-in for kotlin-reflect's CloneableClassScope under its minified name
// (app/content/DispatchLambda): the member scope of the mock Cloneable class.
package qi

class a_2(@JvmField val storageManager: fk.t_2, @JvmField val containingClass: ri.g_2)
