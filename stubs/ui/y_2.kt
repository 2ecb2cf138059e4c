// Stand-in for kotlin-reflect's FunctionDescriptorImpl under its minified name
// (app/content/DispatchLambda's type-alias constructor copy): its kind, dispatch receiver (i), value
// parameters (y) and return type (g); q0 initializes them with the type parameters, modality and
// visibility.
package ui

abstract class y_2(@JvmField val kind: core.CallableKind) : core.FunctionDescriptor {
    @JvmField var extensionReceiver: e_2? = null
    @JvmField var i: e_2? = null
    @JvmField var typeParameters: List<Any?> = emptyList()
    @JvmField var valueParameters: List<Any?> = emptyList()
    @JvmField var g: gk.g0_2? = null
    @JvmField var modality: ri.y_2? = null
    @JvmField var visibility: Any? = null

    fun y(): List<Any?> = valueParameters

    /**
     * Stores the lists unchecked, unlike kotlin-reflect's initialize, which throws
     * IllegalStateException when a parameter's index differs from its position.
     */
    fun q0(
        extensionReceiver: e_2?,
        dispatchReceiver: e_2?,
        typeParameters: List<Any?>,
        valueParameters: List<Any?>,
        returnType: gk.g0_2,
        modality: ri.y_2,
        visibility: Any?
    ): y_2 {
        this.extensionReceiver = extensionReceiver
        this.i = dispatchReceiver
        this.typeParameters = typeParameters
        this.valueParameters = valueParameters
        this.g = returnType
        this.modality = modality
        this.visibility = visibility
        return this
    }
}
