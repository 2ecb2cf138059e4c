/*
 * Gathers the elements of one array-valued annotation argument. Each visitor callback appends one
 * constant to arguments, and complete() turns the list into an ArrayConstant stored in the parent
 * collector's map under name.
 */
package descriptors.loader

import com.bumptech.glide.ConstantFactory

import constants.ArrayConstant
import constants.ClassLiteral
import constants.ClassLiteralConstant
import constants.ConstantValue
import constants.EnumConstant
import constants.ErrorConstant
import constants.TypeSupplier

import java.util.ArrayList

import kotlin.jvm.internal.ParameterLookup

import lists.ListCompaction

import names.ClassId
import names.Name

import symbolimpl.ValueParameterImpl

import symbols.ClassSymbol
import symbols.SourceElements

class AnnotationCollector(
    val parent: AnnotationArgumentCollector,
    val name: Name,
    val context: AnnotationLoader,
    val owner: ClassSymbol
) : ArrayArgumentVisitor {
    /**
     * Element constants in the order the visitor reported them.
     */
    val arguments: ArrayList<Any?> = ArrayList()

    override fun addAnnotationValue(value: ClassLiteral) {
        arguments.add(ClassLiteralConstant(value))
    }

    /**
     * The nested annotation is loaded into a fresh list, which the returned wrapper holds together
     * with this collector.
     */
    override fun createAnnotationVisitor(classId: ClassId): AnnotationArgumentVisitor {
        val list = ArrayList<Any?>()
        val source = SourceElements.NO_SOURCE
        val visitor = context.loadAnnotation(classId, source, list)
        return NestedAnnotationVisitor(visitor, this, list)
    }

    /**
     * Stores nothing when owner has no annotation parameter called name. Otherwise the array is
     * typed by that parameter's type and replaces any earlier entry for the name.
     */
    override fun complete() {
        val ownerClass = this.owner
        val parameterName = this.name
        val parameter = ParameterLookup.findAnnotationParameter(parameterName, ownerClass)
        if (parameter != null) {
            val argumentMap = this.parent.arguments
            val list = ListCompaction.compact(arguments)
            val type = (parameter as ValueParameterImpl).type
            argumentMap[parameterName] = ArrayConstant(list, TypeSupplier(type, 0))
        }
    }

    override fun addEnumEntry(classId: ClassId, entryName: Name) {
        arguments.add(EnumConstant(classId, entryName))
    }

    /**
     * A value that ConstantFactory cannot convert becomes an ErrorConstant naming the argument, so
     * it still takes up one element.
     */
    override fun addConstantValue(v: Any?) {
        val values = this.arguments
        var constant: ConstantValue? = ConstantFactory.createConstant(v)
        if (constant == null) {
            constant = ErrorConstant("Unsupported annotation argument: " + this.name)
        }
        values.add(constant)
    }
}
