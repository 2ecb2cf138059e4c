// Stand-in for Compose ui's layout-node wrapper under its minified name (app/content/DispatchLambda):
// k0 draws its draw modifiers on the canvas.
package l1

interface y0_2 {
    fun k0(canvas: w0.o_2)
}
