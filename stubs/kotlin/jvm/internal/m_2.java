// Stand-in for Kotlin's kotlin.jvm.internal.Lambda (minified m_2), the base of the compiled lambdas
// that ModuleKey.kt hands to a composable lambda as its block: here an interface the block stand-ins
// (material3.l_2, lazylist.LazyListContentFunction) and app/editor/ui/EditorThumbnailAction's
// ViewAnimationAction implement.
package kotlin.jvm.internal;

public interface m_2 {
}
