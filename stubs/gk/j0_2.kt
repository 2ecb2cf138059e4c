// Stand-in for kotlin-reflect's SimpleType under its minified name: a KotlinType (gk.g0_2), the
// default type of a class descriptor in app/content/DispatchLambda.
package gk

interface j0_2 : g0_2
