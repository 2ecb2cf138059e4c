/*
 * Loading state that carries a message resource id and a cancel flag fixed at false. Equality,
 * hashing and toString all use both fields.
 */
package ui.state;

// Loading state with a message resource
public final class ProgressLoading implements LoadingState {
    public final int messageRes;
    /**
     * Assigned at declaration and final, so every ProgressLoading reports false here.
     */
    public final boolean cancelable = false;

    public ProgressLoading(int messageRes) {
        this.messageRes = messageRes;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgressLoading)) {
            return false;
        }
        ProgressLoading progressLoading = (ProgressLoading) other;
        // Since cancelable is false for every instance, equality in practice turns on messageRes
        // alone.
        return this.messageRes == progressLoading.messageRes && this.cancelable == progressLoading.cancelable;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses the 31-multiplier pattern. For example, messageRes 5 gives 5 * 31 + 0 = 155.
        return (this.cancelable ? 1 : 0) + (Integer.hashCode(this.messageRes) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ProgressLoading(messageRes=" + this.messageRes + ", cancelable=" + this.cancelable + ")";
    }
}
