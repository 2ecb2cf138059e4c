// Stand-in for kotlin-reflect's visitor of an array-valued annotation argument that the copied
// AnnotationCollector implements.
package descriptors.loader

import constants.ClassLiteral
import names.ClassId
import names.Name

interface ArrayArgumentVisitor {
    fun addAnnotationValue(value: ClassLiteral)

    fun createAnnotationVisitor(classId: ClassId): AnnotationArgumentVisitor

    fun complete()

    fun addEnumEntry(classId: ClassId, entryName: Name)

    fun addConstantValue(v: Any?)
}
