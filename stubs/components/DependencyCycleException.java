// Stand-in for firebase-components' DependencyCycleException (not served here; minified name):
// thrown with the components that form a dependency cycle.
package components;

import java.util.Arrays;
import java.util.List;

public class DependencyCycleException extends RuntimeException {
    private final List<Component> componentsInCycle;

    public DependencyCycleException(List<Component> componentsInCycle) {
        super("Dependency cycle detected: " + Arrays.toString(componentsInCycle.toArray()));
        this.componentsInCycle = componentsInCycle;
    }

    public List<Component> getComponentsInCycle() {
        return componentsInCycle;
    }
}
