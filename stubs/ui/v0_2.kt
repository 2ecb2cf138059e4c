// Stand-in for kotlin-reflect's TypeAliasConstructorDescriptorImpl under its minified name
// (app/content/DispatchLambda): the storage manager (D), the type alias (E), the underlying class
// constructor, the original, annotations, kind and source.
package ui

class v0_2(
    @JvmField val D: fk.t_2,
    @JvmField val E: ri.TypeAliasDescriptor,
    @JvmField val underlyingConstructorDescriptor: ri.f_2,
    original: v0_2?,
    override val annotations: annotations.Annotations,
    kind: core.CallableKind,
    @JvmField val source: core.SourceElement
) : y_2(kind), si.b_2 {
    @JvmField val original: v0_2 = original ?: this
}
