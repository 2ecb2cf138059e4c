// Stand-in for kotlin-reflect's Annotations under its minified name (app/content/DispatchLambda); the
// tree's annotations.Annotations.
package si

typealias h_2 = annotations.Annotations
