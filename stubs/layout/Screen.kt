// Stand-in for the screen type that app/factory/LazyFactory's abstract applyLayout takes; no
// member is called.
package layout

interface Screen
