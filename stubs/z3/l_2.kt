// Navigation's NavBackStackEntry under its minified name (app/content/DispatchLambda); points at the
// real class.
package z3

typealias l_2 = androidx.navigation.NavBackStackEntry
