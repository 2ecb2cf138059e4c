// Stand-in for Compose UI's InspectorValueInfo (the base that keeps a modifier's inspector info)
// and its requireLayoutNode, as semantics/SemanticsPropertiesModifier and SemanticsNodeFactory use
// them: the layout node a semantics node is attached to, which it must be.
package inspect;

import kotlin.jvm.functions.Function1;
import modifier.ModifierNode;
import node.LayoutNode;
import node.SemanticsModifierNode;

public class InspectorInfoHolder {
    public final Function1 inspectorInfo;

    public InspectorInfoHolder(Function1 inspectorInfo) {
        this.inspectorInfo = inspectorInfo;
    }

    public static LayoutNode requireLayoutNode(SemanticsModifierNode node) {
        LayoutNode layoutNode = ((ModifierNode) node).layoutNode;
        if (layoutNode == null) throw new IllegalStateException("The node is not attached to a layout node");
        return layoutNode;
    }
}
