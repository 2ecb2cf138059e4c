// Stand-in for the copied library's mutable property reference that PropertyDelegate writes
// through.
package property.delegate;

public interface MutableProperty extends PropertyRef {
    void set(Object value);
}
