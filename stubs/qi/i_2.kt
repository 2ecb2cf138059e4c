// Stand-in for kotlin-reflect's JvmBuiltIns under its minified name (app/content/DispatchLambda):
// the built-ins module (l) and the computation of its settings, which must be set before they are
// asked for.
package qi

class i_2(private val builtInsModule: ri.ModuleDescriptor) {
    @JvmField var settingsComputation: (() -> Settings)? = null

    fun l(): ri.ModuleDescriptor = builtInsModule

    /** The module that owns the built-ins (a) and whether additional built-in members are supported. */
    class Settings(@JvmField val a: ri.ModuleDescriptor, @JvmField val isAdditionalBuiltInsFeatureSupported: Boolean)
}
