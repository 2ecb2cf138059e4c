// Stand-in for Compose UI's outer-semantics lookup (SemanticsNodeKt.outerSemantics) as
// semantics/SemanticsNodeFactory calls it: the outermost semantics node of a layout node, or null.
package lookup;

import modifier.ModifierNode;
import node.LayoutNode;
import node.SemanticsModifierNode;

public final class SemanticsLookup {
    private SemanticsLookup() {}

    public static SemanticsModifierNode findOuterSemantics(LayoutNode layoutNode) {
        for (ModifierNode node : layoutNode.nodes) {
            if (node instanceof SemanticsModifierNode) return (SemanticsModifierNode) node;
        }
        return null;
    }
}
