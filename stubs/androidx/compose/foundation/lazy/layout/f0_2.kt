// Stand-in for Compose foundation's lazy layout semantic state under its minified name (internal in
// the library): what app/content/DragDeltaLambda scrolls by a delta.
package androidx.compose.foundation.lazy.layout

interface f0_2 {
    suspend fun animateScrollBy(delta: Float)
}
