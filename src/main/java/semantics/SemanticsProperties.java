/*
 * Declares the TestTagsAsResourceId key, using ColorPickerItemView.INSTANCE as its merge policy.
 */
package semantics;

public abstract class SemanticsProperties {
    public static final SemanticsPropertyKey TestTagsAsResourceId = new SemanticsPropertyKey("TestTagsAsResourceId", ColorPickerItemView.INSTANCE);
}
