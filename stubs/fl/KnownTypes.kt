// Stand-in for kotlin-reflect's table of built-in classifiers by class id; nothing in the tree
// adds one, so it starts empty.
package fl

import cl.Classifier
import names.ClassId

object KnownTypes {
    @JvmField val byClassId: MutableMap<ClassId, Classifier> = HashMap()
}
