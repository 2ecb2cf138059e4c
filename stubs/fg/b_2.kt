// Stand-in for gRPC's Attributes.Key (minified fg.b_2): a key named by its debug string, compared by
// identity, as ModuleKey.kt makes the transport attribute keys.
package fg

class b_2(private val debugString: String) {
  override fun toString(): String = debugString
}
