// Stand-in for kotlin-reflect's ClassConstructorDescriptor under its minified name
// (app/content/DispatchLambda): a function descriptor.
package ri

interface f_2 : core.FunctionDescriptor
