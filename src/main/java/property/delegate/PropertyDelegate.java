package property.delegate;

import lang.UnitValue;

import functions.OneArgFunction;

public final class PropertyDelegate extends RefreshMode implements OneArgFunction {

    public final MutableProperty delegate;

    public PropertyDelegate(MutableProperty property) {
        this.delegate = property;
    }

    /**
     * Writes the value through to the delegate and returns Unit, since there is no result.
     */
    @Override
    public Object invoke(Object value) {
        this.delegate.set(value);
        return UnitValue.INSTANCE;
    }

    @Override
    public PropertyRef getRef() {
        return this.delegate;
    }

}
