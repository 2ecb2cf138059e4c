// Stand-in for kotlin-reflect's DescriptorUtils.getFqNameSafe (app/factory/LazyFactory) and
// getFqName (app/bridge2/TaggedHolder imports it as DescriptorNames.fqNameUnsafe): a class's
// fully qualified name; and getClassId (reflect/lazy/MultiLambda): the stand-in descriptors keep
// only that name, so the last segment is taken as the class and the rest as its package.
package resolve

import descriptors.ClassDescriptor
import name.FqName

object DescriptorUtils {
    fun getFqNameSafe(descriptor: ClassDescriptor): FqName = descriptor.fqName

    fun fqNameUnsafe(descriptor: ClassDescriptor): FqName = descriptor.fqName.toUnsafe()

    /**
     * For a nested class a.B.C this gives package a.B and class C, where kotlin-reflect's
     * getClassId gives package a and class B.C.
     */
    fun classId(descriptor: ClassDescriptor): names.ClassId? {
        val fqName = descriptor.fqName
        if (fqName.isRoot()) return null
        return names.ClassId(fqName.parent().asString, fqName.asString.substringAfterLast('.'))
    }
}
