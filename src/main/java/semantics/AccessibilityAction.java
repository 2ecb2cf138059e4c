/*
 * Pairs an optional label with an action reference, and compares, hashes and prints both fields by
 * value.
 */
package semantics;

import common.ActionRef;
import kotlin.jvm.internal.Intrinsics;

public final class AccessibilityAction {
    public final ActionRef action;
    public final String label;

    public AccessibilityAction(String label, ActionRef action) {
        this.label = label;
        this.action = action;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccessibilityAction)) {
            return false;
        }
        AccessibilityAction accessibilityAction = (AccessibilityAction) obj;
        return Intrinsics.areEqual(this.label, accessibilityAction.label) && Intrinsics.areEqual(this.action, accessibilityAction.action);
    }

    public final int hashCode() {
        String obj = this.label;
        ActionRef action = this.action;
        // Either field may be null and then counts as 0. For example, a null label with a null
        // action hashes to 0, and a null label alone contributes only the action's hash.
        return (action == null ? 0 : action.hashCode()) + ((obj == null ? 0 : obj.hashCode()) * 31);
    }

    public final String toString() {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ')';
    }
}
