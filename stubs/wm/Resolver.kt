// Stand-in for kotlin-reflect's class resolution by class id, over the known-types table.
package wm

import fl.KnownTypes
import names.ClassId

object Resolver {
    fun resolve(id: ClassId): Any? = KnownTypes.byClassId[id]
}
