// Stand-in for Kotlin's Ref.FloatRef under a minified name: the last scroll value and velocity that
// app/editor/ui/EditorThumbnailAction's scroll animation keeps between frames.
package kotlin.jvm.internal;

public final class z_2 {
    public float element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
