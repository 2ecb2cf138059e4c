// Stand-in for kotlin-reflect's source-element holder: NO_SOURCE for an annotation read from a
// class file (the one of core.SourceElement).
package symbols

import core.SourceElement

object SourceElements {
    @JvmField
    val NO_SOURCE: SourceElement = SourceElement.NO_SOURCE
}
