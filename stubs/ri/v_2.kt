// Stand-in for kotlin-reflect's FunctionDescriptor under its minified name
// (app/content/DispatchLambda); the tree's core.FunctionDescriptor.
package ri

typealias v_2 = core.FunctionDescriptor
