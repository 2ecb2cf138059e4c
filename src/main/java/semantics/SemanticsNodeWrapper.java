/*
 * A modifier node exposing one semantics configuration, filled once at construction by the given
 * properties function.
 */
package semantics;

import kotlin.jvm.functions.Function1;
import modifier.ModifierNode;
import node.SemanticsModifierNode;

public final class SemanticsNodeWrapper extends ModifierNode implements SemanticsModifierNode {
    public final SemanticsConfiguration semanticsConfiguration;

    public SemanticsNodeWrapper(Function1 properties) {
        SemanticsConfiguration config = new SemanticsConfiguration();
        // Both descendant flags start false before the properties function runs, so the function
        // can set either one itself.
        config.mergeDescendants = false;
        config.clearDescendants = false;
        properties.invoke(config);
        this.semanticsConfiguration = config;
    }

    @Override
    public final SemanticsConfiguration getSemanticsConfiguration() {
        return this.semanticsConfiguration;
    }
}
