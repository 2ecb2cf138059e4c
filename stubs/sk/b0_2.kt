// kotlinx.coroutines' CoroutineScope under its minified name (app/content/DispatchLambda); points at
// the real interface.
package sk

typealias b0_2 = kotlinx.coroutines.CoroutineScope
