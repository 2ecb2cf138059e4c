// Stand-in for kotlin-reflect's descriptor renderer: the stand-in descriptors carry no more than
// their own text, which is what it renders.
package rj

import core.DeclarationDescriptor

class DescriptorRenderer {
    fun render(declaration: DeclarationDescriptor): String = declaration.toString()

    companion object {
        @JvmField val DEFAULT = DescriptorRenderer()
    }
}
