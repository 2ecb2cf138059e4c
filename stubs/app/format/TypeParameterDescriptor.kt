// Stand-in for kotlin-reflect's type-parameter descriptor as app/factory/LazyFactory copies it.
package app.format

import core.DeclarationDescriptor
import names.Name
import types.KotlinType
import types.TypeConstructor
import types.Variance

interface TypeParameterDescriptor : DeclarationDescriptor {
    /**
     * annotations and source are typed Any? in this stub, where kotlin-reflect's descriptor gives
     * Annotations and a SourceElement.
     */
    val annotations: Any?
    val isReified: Boolean
    val variance: Variance
    val name: Name
    val index: Int
    val source: Any?
    val typeConstructor: TypeConstructor
    val defaultType: KotlinType
    val upperBounds: List<KotlinType>
}
