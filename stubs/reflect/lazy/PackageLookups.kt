// Stand-ins for kotlin-reflect's lazy Java package scope pieces as reflect/lazy/MultiLambda's class
// lookup uses them: the request (a simple name, and the Java class if one is already known), the
// scope (its resolver context and package fragment), the result of looking the name up among
// Kotlin binary classes (found, not found, or a synthetic class that hides the name; imported as
// lookup.LookupResult) and the lazy descriptor of a Java class (the tree's dj.i_2).
package reflect.lazy

import descriptors.ClassDescriptor
import descriptors.PackageFragmentDescriptor
import names.Name

class FindClassRequest(val name: Name, val jClass: Any?)

class LazyPackageScope(val context: u0.e_2, val packageFragment: PackageFragmentDescriptor)

sealed class KotlinClassLookupResult

data class LookupFound(val descriptor: ClassDescriptor) : KotlinClassLookupResult()

object LookupNotFound : KotlinClassLookupResult()

object LookupSynthetic : KotlinClassLookupResult()

typealias LazyClassDescriptor = dj.i_2
