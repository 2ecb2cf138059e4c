// Stand-ins for Compose runtime's minified names that com/bumptech/glide/ModuleKey.kt uses: the
// Composer (j_2) and its ComposerImpl (z_2; members in com/bumptech/glide/ComposerImplMembers.kt),
// the Applier (d_2), recompose scopes (n1_2, o1_2: the scope endRestartGroup hands back) and the
// SkippableUpdater (b2_2), all pointed at the real runtime; s_2 is a small value holder.
package g0

typealias j_2 = androidx.compose.runtime.Composer
typealias z_2 = androidx.compose.runtime.Composer
typealias d_2 = androidx.compose.runtime.Applier<*>
typealias n1_2 = androidx.compose.runtime.RecomposeScope
typealias o1_2 = androidx.compose.runtime.ScopeUpdateScope
typealias b2_2 = androidx.compose.runtime.SkippableUpdater<Any>

/** A runtime value the merged statics build with an int (5 in ModuleKey's f_2.b); nothing reads it. */
class s_2(@JvmField val value: Int)
