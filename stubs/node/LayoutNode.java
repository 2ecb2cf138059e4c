// Stand-in for Compose UI's LayoutNode as semantics/SemanticsNodeFactory and lookup/SemanticsLookup
// use it: its modifier nodes, outermost first.
package node;

import java.util.ArrayList;
import java.util.List;

import modifier.ModifierNode;

public final class LayoutNode {
    public final List<ModifierNode> nodes = new ArrayList<>();
}
