// Stand-in for kotlin-reflect's KFunctionImpl under its minified name (app/content/DispatchLambda
// resolves its descriptor): the declaration container (h) and the JVM signature (i).
package li

interface z_2 {
    val h: Container
    val i: String

    /** KDeclarationContainerImpl: its constructors (j) and its functions of a name (k). */
    interface Container {
        fun j(): Collection<ri.v_2>

        fun k(name: names.Name): Collection<ri.v_2>
    }
}
