// Stand-in for kotlin-reflect's visitor of an annotation nested in an array argument, as the
// copied AnnotationCollector creates it: the nested annotation's visitor, the array's collector
// and the list the nested annotation goes into.
package descriptors.loader

class NestedAnnotationVisitor(
    val visitor: AnnotationArgumentVisitor,
    val collector: AnnotationCollector,
    val result: ArrayList<Any?>
) : AnnotationArgumentVisitor by visitor
