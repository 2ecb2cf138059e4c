// Stand-in for Compose ui's BuildDrawCacheParams under its minified name (app/content/DispatchLambda
// hands it to the draw cache).
package l1

interface e_2
