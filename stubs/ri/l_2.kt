// Stand-in for kotlin-reflect's DeclarationDescriptor under its minified name
// (app/content/DispatchLambda); the tree's core.DeclarationDescriptor.
package ri

typealias l_2 = core.DeclarationDescriptor
