// Stand-in for kotlin-reflect's ModuleDescriptor as app/content/DispatchLambda reaches it (a
// factory's or settings' field, the resolver context's o()): d is its built-ins.
package ri

interface ModuleDescriptor {
    fun d(): KotlinBuiltIns
}
