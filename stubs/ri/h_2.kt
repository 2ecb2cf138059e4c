// Stand-in for kotlin-reflect's annotated class-or-package descriptor under its minified name
// (app/content/DispatchLambda reads its annotations).
package ri

interface h_2 : si.b_2
