// Stand-in for Compose's lazy-list animateItemPlacement parent data (AnimateItemPlacementModifier):
// the animation spec an item's placeables move with.
package app.editor.ui;

import androidx.compose.animation.core.FiniteAnimationSpec;

public final class LazyListItemAnimation {
    public final FiniteAnimationSpec animationSpec;

    public LazyListItemAnimation(FiniteAnimationSpec animationSpec) {
        this.animationSpec = animationSpec;
    }
}
