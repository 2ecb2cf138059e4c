// Stand-in for kotlin-reflect's class, visibility and package-fragment descriptors as
// app/factory/LazyFactory reads them.
package descriptors

import core.DeclarationDescriptor
import name.FqName

interface ClassDescriptor : DeclarationDescriptor {
    val fqName: FqName
    val isInline: Boolean
}

/** A declaration's visibility by its name (public, private, ...). */
data class Visibility(val name: String)

/** The descriptor form of a visibility. */
data class DescriptorVisibility(val delegate: Visibility)

object DescriptorVisibilities {
    fun fromVisibility(visibility: Visibility): DescriptorVisibility = DescriptorVisibility(visibility)
}

/** A package's fragment; reflect/lazy/MultiLambda hands it on as the owner of the classes it finds. */
interface PackageFragmentDescriptor : DeclarationDescriptor {
    val fqName: FqName
}

interface PackageFragmentProvider {
    /** The fragments of the package. */
    fun fragments(fqName: FqName): Collection<PackageFragmentDescriptor>
}

/** A provider that answers emptiness and collects its fragments without building a list first. */
interface PackageFragmentProviderOptimized : PackageFragmentProvider {
    fun isEmpty(fqName: FqName): Boolean

    fun collectPackageFragments(fqName: FqName, packageFragments: MutableCollection<PackageFragmentDescriptor>)
}

/** A class or type parameter as the copied app/bridge2/TaggedHolder's type enhancement reads it. */
interface ClassifierDescriptor : DeclarationDescriptor {
    fun getTypeConstructor(): types.ClassifierConstructor
}
