// Stand-in for kotlin-reflect's Modality under its minified name (app/content/DispatchLambda).
package ri

enum class y_2 { FINAL, SEALED, OPEN, ABSTRACT }
