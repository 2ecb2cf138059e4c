// Stand-in for firebase-components' CycleDetector.ComponentNode (not served here; minified name):
// a component in the dependency graph with the nodes it depends on and the nodes depending on it.
package components;

import java.util.HashSet;
import java.util.Set;

public final class ComponentNode {
    public final Component component;
    public final Set<ComponentNode> dependencies = new HashSet<>();
    public final Set<ComponentNode> dependents = new HashSet<>();

    public ComponentNode(Component component) {
        this.component = component;
    }
}
