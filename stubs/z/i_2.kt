// Stand-in for a Compose node under its minified name whose layout coordinates (h, null until placed)
// app/content/DispatchLambda reads; f is the coordinates' size (width and height packed).
package z

interface i_2 {
    fun h(): Coordinates?

    interface Coordinates {
        fun f(): Long
    }
}
