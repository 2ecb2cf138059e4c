// Stand-in for kotlin-reflect's type-parameter descriptors as app/factory/LazyFactory copies type
// parameters: the base gives each its constructor and default type; the Impl takes its bounds
// while it is not yet initialized.
package impl

import app.format.TypeParameterDescriptor
import core.DeclarationDescriptor
import names.Name
import types.KotlinType
import types.TypeConstructor
import types.Variance

abstract class AbstractTypeParameterDescriptor(
    val containingDeclaration: DeclarationDescriptor,
    override val annotations: Any?,
    override val isReified: Boolean,
    override val variance: Variance,
    override val name: Name,
    override val index: Int,
    override val source: Any?
) : TypeParameterDescriptor {
    /**
     * Built eagerly here; kotlin-reflect makes the constructor and default type lazily through its
     * storage manager.
     */
    override val typeConstructor = TypeConstructor(this)
    override val defaultType = KotlinType(typeConstructor)
}

class TypeParameterDescriptorImpl(
    containingDeclaration: DeclarationDescriptor, annotations: Any?, isReified: Boolean, variance: Variance,
    name: Name, index: Int, source: Any?
) : AbstractTypeParameterDescriptor(containingDeclaration, annotations, isReified, variance, name, index, source) {
    val bounds = ArrayList<KotlinType>()
    var initialized = false

    override val upperBounds: List<KotlinType> get() = bounds

    fun checkUninitialized() {
        if (initialized) throw IllegalStateException("Type parameter descriptor is already initialized: $name")
    }

    companion object {
        /**
         * Takes no storage manager or cycle reporter, which kotlin-reflect's version needs.
         */
        fun createForFurtherModification(
            containingDeclaration: DeclarationDescriptor, annotations: Any?, isReified: Boolean, variance: Variance,
            name: Name, index: Int, source: Any?
        ) = TypeParameterDescriptorImpl(containingDeclaration, annotations, isReified, variance, name, index, source)
    }
}
