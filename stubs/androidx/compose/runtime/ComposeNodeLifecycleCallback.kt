// Stand-in for Compose runtime's ComposeNodeLifecycleCallback (newer than the pinned runtime 1.3.1):
// a node told that it is being reused, as app/content/ComposableFactory calls it.
package androidx.compose.runtime

interface ComposeNodeLifecycleCallback {
    fun onReuse()
}
