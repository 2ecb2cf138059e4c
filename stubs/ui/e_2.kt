// Stand-in for kotlin-reflect's ReceiverParameterDescriptor under its minified name
// (app/content/DispatchLambda): k substitutes it, null when the substitution can't be made.
package ui

interface e_2 : core.DeclarationDescriptor {
    fun k(substitutor: gk.c1_2): e_2?
}
