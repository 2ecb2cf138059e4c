// Stand-in for kotlin-reflect's JvmBuiltInsCustomizer under its minified name
// (app/content/DispatchLambda): the built-ins module, the storage manager and the settings (d),
// computed when asked for.
package qi

class p_2(
    @JvmField val moduleDescriptor: ri.ModuleDescriptor,
    @JvmField val storageManager: fk.t_2,
    private val settingsComputation: () -> Any?
) {
    fun d(): i_2.Settings = settingsComputation() as i_2.Settings
}
