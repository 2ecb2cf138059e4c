// Stand-in for kotlin-reflect's Java-structure annotations (app/factory/LazyFactory): an owner whose
// annotated element is read by reflection, and a Java annotation wrapping a runtime annotation.
package structure

import java.lang.reflect.AnnotatedElement

interface AnnotationOwner {
    val element: AnnotatedElement?
}

class JavaAnnotation(val annotation: Annotation) {
    val fqName: String get() = annotation.annotationClass.java.name
}
