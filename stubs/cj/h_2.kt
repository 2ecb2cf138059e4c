// Stand-in for kotlin-reflect's TypeParameterResolver under its minified name
// (app/content/DispatchLambda only hands it on).
package cj

interface h_2
