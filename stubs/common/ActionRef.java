// Stand-in for the action function (a Function-typed value) that Compose's semantics
// AccessibilityAction holds, as semantics/AccessibilityAction names it; the action only compares.
package common;

public interface ActionRef {
}
