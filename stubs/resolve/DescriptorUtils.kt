// Stand-in for kotlin-reflect's DescriptorUtils.getFqNameSafe (app/factory/LazyFactory): a class's
// fully qualified name.
package resolve

import descriptors.ClassDescriptor
import name.FqName

object DescriptorUtils {
    fun getFqNameSafe(descriptor: ClassDescriptor): FqName = descriptor.fqName
}
