// Stand-in for kotlin-reflect's ClassDescriptorImpl under its minified name
// (app/content/DispatchLambda makes the mock Cloneable with it): a class of the given owner, name,
// modality, kind (the ClassKind ordinal) and supertypes; n0 initializes its member scope and
// constructors. Its default type (g) names it and has no arguments.
package ui

import descriptors.ClassDescriptor
import descriptors.PackageFragmentDescriptor
import name.FqName

class o_2(
    @JvmField val containingDeclaration: ri.l_2,
    @JvmField val name: names.Name,
    @JvmField val modality: ri.y_2,
    @JvmField val kind: Int,
    @JvmField val supertypes: List<gk.j0_2>,
    @JvmField val storageManager: fk.t_2
) : ri.g_2 {
    @JvmField var memberScope: Any? = null
    @JvmField var constructors: Set<*> = emptySet<Any?>()
    @JvmField var primaryConstructor: ri.f_2? = null

    private val defaultType = object : gk.j0_2 {
        private val constructor = object : gk.g0_2.Constructor {
            override fun e(): ri.l_2 = this@o_2
        }

        override fun o0(): gk.g0_2.Constructor = constructor

        override fun n0(): List<gk.v0_2> = emptyList()

        override fun toString(): String = name.asString()
    }

    fun n0(memberScope: Any?, constructors: Set<*>, primaryConstructor: ri.f_2?) {
        this.memberScope = memberScope
        this.constructors = constructors
        this.primaryConstructor = primaryConstructor
    }

    override fun g(): gk.j0_2 = defaultType

    override val fqName: FqName
        get() = when (val owner = containingDeclaration) {
            is ClassDescriptor -> FqName(owner.fqName.asString + "." + name.asString())
            is PackageFragmentDescriptor ->
                if (owner.fqName.asString.isEmpty()) FqName(name.asString()) else FqName(owner.fqName.asString + "." + name.asString())
            else -> FqName(name.asString())
        }

    override val isInline: Boolean
        get() = false

    override fun toString(): String = fqName.asString
}
