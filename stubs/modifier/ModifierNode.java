// Stand-in for Compose UI's Modifier.Node as semantics/SemanticsNodeWrapper extends it: a node of a
// layout node's modifier chain, which knows the layout node it is attached to.
package modifier;

import node.LayoutNode;

public abstract class ModifierNode {
    public LayoutNode layoutNode;
}
