// Stand-in for kotlin-reflect's type-mapping configuration and internal-name computation
// (app/factory/LazyFactory.signature, imported there from kotlin.jvm.internal, a package no source
// may use): the default configuration renames no class; the internal name is the class's
// qualified name with slashes.
package typemapping

import descriptors.ClassDescriptor
import name.FqName

object TypeMappingConfigs {
    /** Classes whose internal name is predefined; the default predefines none. */
    val defaultConfig: Map<FqName, String> = emptyMap()
}

object SignatureHelpers {
    /**
     * Nested classes get slashes here; kotlin-reflect separates them with $.
     */
    fun computeInternalName(descriptor: ClassDescriptor, config: Map<FqName, String>): String =
        config[descriptor.fqName] ?: descriptor.fqName.asString.replace('.', '/')
}
