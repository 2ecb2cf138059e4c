/*
 * Builds a semantics node from the outermost semantics modifier found on a root layout node.
 */
package semantics;

import inspect.InspectorInfoHolder;
import lookup.SemanticsLookup;
import node.LayoutNode;
import node.SemanticsModifierNode;
import kotlin.jvm.internal.Intrinsics;

public final class SemanticsNodeFactory {
    public final LayoutNode rootNode;

    public SemanticsNodeFactory(LayoutNode rootNode) {
        Intrinsics.checkNotNullParameter(rootNode, "rootNode");
        this.rootNode = rootNode;
    }

    public final SemanticsNode createNode() {
        SemanticsModifierNode currentSemanticsNodeOwner = SemanticsLookup.findOuterSemantics(this.rootNode);
        // A root without any semantics modifier makes checkNotNull throw. Otherwise the node is
        // built with the flag false and with the modifier's own layout node.
        Intrinsics.checkNotNull(currentSemanticsNodeOwner);
        return new SemanticsNode(currentSemanticsNodeOwner, false, InspectorInfoHolder.requireLayoutNode(currentSemanticsNodeOwner));
    }
}
