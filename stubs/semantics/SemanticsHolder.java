// Stand-in for Compose UI's SemanticsPropertyReceiver as semantics/SemanticsPropertyKey and
// app/semantics/SemanticsConfigurer take it: what a semantics key sets its value on.
package semantics;

public interface SemanticsHolder {
    void set(SemanticsPropertyKey key, Object value);
}
