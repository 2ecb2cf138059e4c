// Stand-in for kotlin-reflect's LazyJavaClassDescriptor under its minified name
// (app/content/DispatchLambda makes a copy with its own components; reflect/lazy/MultiLambda builds
// one as LazyClassDescriptor for a Java class it finds): the resolver context (k), the Java class
// (i), the containing declaration (e_3) and the additional supertype's class. As a class descriptor
// its name is the Java class's, and a Java class is never inline.
package dj

class i_2(
    @JvmField val k: u0.e_2,
    private val containingDeclaration: ri.l_2,
    @JvmField val i: Any?,
    @JvmField val additionalSupertypeClassDescriptor: ri.g_2?
) : descriptors.ClassDescriptor {
    fun e_3(): ri.l_2 = containingDeclaration

    override val fqName: name.FqName
        get() = (i as structure.ReflectJavaClass).fqName()

    override val isInline: Boolean
        get() = false
}
