// Stand-in for Material's ExtendedFloatingActionButton.Size (package-private in the served material),
// under the name app/bridge2/TaggedHolder implements: the size a FAB extends or shrinks to.
package sizing;

import android.view.ViewGroup;

public interface SizeProvider {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();
}
