/*
 * An inspectable modifier element carrying a semantics configuration that is built once at
 * construction. Two elements are equal, and hash alike, only through their configurations.
 */
package semantics;

import kotlin.jvm.functions.Function1;
import inspect.InspectorInfoHolder;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

public final class SemanticsPropertiesModifier extends InspectorInfoHolder implements PremiumPurchaseBinding {
    public static final AtomicInteger idCounter = new AtomicInteger(0);
    public final SemanticsConfiguration semanticsConfiguration;

    public SemanticsPropertiesModifier(boolean mergeDescendants, Function1 properties, Function1 inspectorInfo) {
        super(inspectorInfo);
        Intrinsics.checkNotNullParameter(properties, "properties");
        Intrinsics.checkNotNullParameter(inspectorInfo, "inspectorInfo");
        SemanticsConfiguration config = new SemanticsConfiguration();
        // mergeDescendants comes from the caller and clearDescendants starts false. The properties
        // function runs afterwards and can change either flag.
        config.mergeDescendants = mergeDescendants;
        config.clearDescendants = false;
        properties.invoke(config);
        this.semanticsConfiguration = config;
    }

    public boolean equals(Object obj) {
        // Equality ignores the inspector info, and the mergeDescendants argument matters only
        // through its effect on the configuration.
        return this == obj || ((obj instanceof SemanticsPropertiesModifier) && Intrinsics.areEqual(this.semanticsConfiguration, ((SemanticsPropertiesModifier) obj).semanticsConfiguration));
    }

    public int hashCode() {
        return this.semanticsConfiguration.hashCode();
    }
}
