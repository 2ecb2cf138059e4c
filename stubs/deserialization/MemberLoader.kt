// Stand-in for kotlin-reflect's member deserializer (not in the build) as app/semantics/DeferredAction
// calls it: its context (the owning declaration and the components) and the owner's container.
package deserialization

import core.DeclarationDescriptor
import descriptors.ContainerSource
import descriptors.loader.AnnotationLoader

class MemberLoader(val context: LoaderContext) {
    /** The owner as the container its members' annotations are read from; null when it is none. */
    fun asContainer(owner: DeclarationDescriptor): ContainerSource? = owner as? ContainerSource
}

class LoaderContext(val owner: DeclarationDescriptor, val components: Any)

class LoaderComponents(val annotationLoader: AnnotationLoader)
