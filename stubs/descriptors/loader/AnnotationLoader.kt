// Stand-in for kotlin-reflect's binary-class annotation loader as the copied descriptors.loader
// files call it: a collector for each annotation read, which adds it to the given list.
package descriptors.loader

import names.ClassId

open class AnnotationLoader {
    open fun loadAnnotation(classId: ClassId, source: Any?, result: MutableList<Any?>): AnnotationArgumentVisitor =
        AnnotationArgumentCollector(result)

    /** Annotations on a property's delegate field; no class file is read in this build, so none. */
    open fun loadDelegatedAnnotations(container: descriptors.ContainerSource, proto: proto.PropertyProto): List<Any?> = emptyList()

    /** Annotations on a property's backing field; no class file is read in this build, so none. */
    open fun loadFieldAnnotations(container: descriptors.ContainerSource, proto: proto.PropertyProto): List<Any?> = emptyList()

    companion object {
        // Never null and checks no class id; kotlin-reflect gives null for its special JVM
        // annotations.
        @JvmStatic
        fun loadIfNotSpecial(loader: AnnotationLoader, classId: ClassId, source: Any?, result: MutableList<Any?>): AnnotationArgumentCollector =
            loader.loadAnnotation(classId, source, result) as? AnnotationArgumentCollector ?: AnnotationArgumentCollector(result)
    }
}
