// Stand-in for kotlin-reflect's Annotated under its minified name (app/content/DispatchLambda): a
// descriptor with annotations.
package si

interface b_2 {
    val annotations: annotations.Annotations
}
