// Stand-in for kotlin-reflect's binary-class annotation loader as the copied descriptors.loader
// files call it: a collector for each annotation read, which adds it to the given list.
package descriptors.loader

import names.ClassId

open class AnnotationLoader {
    open fun loadAnnotation(classId: ClassId, source: Any?, result: MutableList<Any?>): AnnotationArgumentVisitor =
        AnnotationArgumentCollector(result)

    companion object {
        @JvmStatic
        fun loadIfNotSpecial(loader: AnnotationLoader, classId: ClassId, source: Any?, result: MutableList<Any?>): AnnotationArgumentCollector =
            loader.loadAnnotation(classId, source, result) as? AnnotationArgumentCollector ?: AnnotationArgumentCollector(result)
    }
}
