// Stand-in for kotlin-reflect's class id (package and class name) as the copied descriptors.loader
// files hand it on, and as reflect/lazy/MultiLambda builds it (from a package name and a simple
// name), nests it and asks whether it is nested or local.
package names

import name.FqName

data class ClassId @JvmOverloads constructor(
    val packageName: String,
    val className: String,
    val isLocal: Boolean = false
) {
    constructor(packageFqName: FqName, name: Name) : this(packageFqName.asString, name.asString())

    /** The id of the class [name] declared inside this one. */
    fun nestedClassId(name: Name): ClassId = ClassId(packageName, className + "." + name.asString(), isLocal)

    /** Whether the class is declared inside another class. */
    fun isNestedClass(): Boolean = '.' in className
}
