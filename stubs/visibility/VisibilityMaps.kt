// Stand-in for kotlin-reflect's table of the standard visibilities' descriptor forms
// (app/factory/LazyFactory.getPrimitiveType looks a visibility up there first).
package visibility

import descriptors.DescriptorVisibility
import descriptors.Visibility

object VisibilityMaps {
    val descriptorVisibilities: Map<Visibility, DescriptorVisibility> =
        listOf("public", "protected", "internal", "private", "local").associate { Visibility(it) to DescriptorVisibility(Visibility(it)) }
}
