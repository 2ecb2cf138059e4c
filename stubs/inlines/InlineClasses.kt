// Stand-in for kotlin-reflect's inline-class check (app/factory/LazyFactory): a class descriptor
// that is inline (a value class).
package inlines

import core.DeclarationDescriptor
import descriptors.ClassDescriptor

object InlineClasses {
    fun isInlineClass(descriptor: DeclarationDescriptor): Boolean = descriptor is ClassDescriptor && descriptor.isInline
}
