// Stand-in for Compose runtime's updateChangedFlags (runtime 1.5 and newer; the pinned 1.3.1
// lacks it), which app/content/ImageLambda calls: 1.3.1's changed flags carry no static bits to
// rewrite, so they go on as they are.
package androidx.compose.runtime

fun updateChangedFlags(flags: Int): Int = flags
