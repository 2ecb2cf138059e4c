// Stand-in for kotlin-reflect's type rendering as app/lambda/MultiLambda calls it: the renderer
// and the text of a type.
package li

import rj.DescriptorRenderer

object TypeNameFormatter {
    @JvmField val renderer = DescriptorRenderer.DEFAULT

    /**
     * Plain toString here, not the renderer's output.
     */
    fun renderType(type: Any): String = type.toString()
}
