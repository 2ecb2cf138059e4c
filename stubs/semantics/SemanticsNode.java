// Stand-in for Compose UI's SemanticsNode as semantics/SemanticsNodeFactory creates it: the outer
// semantics modifier node, whether merging is on, and the layout node it belongs to.
package semantics;

import node.LayoutNode;
import node.SemanticsModifierNode;

public final class SemanticsNode {
    public final SemanticsModifierNode outerSemanticsNode;
    public final boolean mergingEnabled;
    public final LayoutNode layoutNode;

    public SemanticsNode(SemanticsModifierNode outerSemanticsNode, boolean mergingEnabled, LayoutNode layoutNode) {
        this.outerSemanticsNode = outerSemanticsNode;
        this.mergingEnabled = mergingEnabled;
        this.layoutNode = layoutNode;
    }
}
