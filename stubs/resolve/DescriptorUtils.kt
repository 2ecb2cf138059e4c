// Stand-in for kotlin-reflect's DescriptorUtils.getFqNameSafe (app/factory/LazyFactory) and
// getFqName (app/bridge2/TaggedHolder imports it as DescriptorNames.fqNameUnsafe): a class's
// fully qualified name.
package resolve

import descriptors.ClassDescriptor
import name.FqName

object DescriptorUtils {
    fun getFqNameSafe(descriptor: ClassDescriptor): FqName = descriptor.fqName

    fun fqNameUnsafe(descriptor: ClassDescriptor): FqName = descriptor.fqName.toUnsafe()
}
