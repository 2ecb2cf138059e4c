// Stand-in for Kotlin's Ref.BooleanRef under a minified name: the isSampled flag that
// app/content/DispatchLambda's image decoding hands to the header listener (m5.t_2), and the flags
// app/editor/ui/AnimateValueJob and EditorThumbnailAction set (there read as a, an extension in
// stubs/app/editor/ui/EditorUiMembers.kt).
package kotlin.jvm.internal;

public final class x_2 {
    public boolean element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
