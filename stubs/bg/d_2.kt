// Snapper's SnapperLayoutItemInfo under its minified name (app/content/DispatchLambda prints the
// current item); points at the real class.
package bg

typealias d_2 = dev.chrisbanes.snapper.SnapperLayoutItemInfo
