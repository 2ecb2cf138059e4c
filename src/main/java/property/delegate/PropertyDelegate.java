/*
 * Adapts a MutableProperty into a one-argument function: invoking it stores the argument in the
 * property and returns Unit. getRef exposes that same property as the reference.
 */
package property.delegate;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class PropertyDelegate extends RefreshMode implements Function1 {

    public final MutableProperty delegate;

    public PropertyDelegate(MutableProperty property) {
        this.delegate = property;
    }

    @Override
    public Object invoke(Object value) {
        this.delegate.set(value);
        return Unit.INSTANCE;
    }

    @Override
    public PropertyRef getRef() {
        return this.delegate;
    }

}
