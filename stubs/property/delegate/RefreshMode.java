// Stand-in for the copied library's base of property-setter function objects that
// property.delegate.PropertyDelegate extends: it names the property it refers to.
package property.delegate;

public abstract class RefreshMode {
    public abstract PropertyRef getRef();
}
