// Stand-in for firebase-components' Component (not served here; minified name): the interfaces a
// component provides, its type (0 a plain value, else a set contribution) and its dependencies.
package components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Carries no name, factory or instantiation kind, unlike firebase-components' Component. So it
 * only describes a node of the dependency graph and can never create an instance.
 */
public final class Component {
    private final Set<Class<?>> providedInterfaces;
    private final int type;
    private final Set<Dependency> dependencies;

    public Component(Set<Class<?>> providedInterfaces, int type, Set<Dependency> dependencies) {
        this.providedInterfaces = Collections.unmodifiableSet(new HashSet<>(providedInterfaces));
        this.type = type;
        this.dependencies = Collections.unmodifiableSet(new HashSet<>(dependencies));
    }

    public Set<Class<?>> getProvidedInterfaces() {
        return providedInterfaces;
    }

    public int getType() {
        return type;
    }

    public Set<Dependency> getDependencies() {
        return dependencies;
    }

    @Override
    public String toString() {
        return "Component<" + providedInterfaces + ">{type=" + type + ", deps=" + dependencies + "}";
    }
}
