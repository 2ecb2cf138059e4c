// Stand-in for kotlin-reflect's argument-collecting annotation visitor as the copied
// AnnotationCollector fills it: the arguments by parameter name, and the list the annotation
// goes into.
package descriptors.loader

import names.Name

/**
 * Nothing here adds to result; kotlin-reflect's visitor adds the finished annotation to it at its
 * end.
 */
class AnnotationArgumentCollector(val result: MutableList<Any?>) : AnnotationArgumentVisitor {
    val arguments: HashMap<Name, Any?> = HashMap()
}
