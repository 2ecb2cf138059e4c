// Stand-in for Material's MaterialAttributes (minified name) in the form kotlin.jvm.internal.f0_2
// calls it: a theme attribute resolved to its TypedValue (Material 1.6.0 on the class path returns
// only the int from resolveOrThrow, and takes resolve's arguments the other way round).
package attrs;

import android.content.Context;
import android.util.TypedValue;

public final class AttributeResolver {
    private AttributeResolver() {}

    /** The attribute's value in the context's theme, or null when the theme does not set it. */
    public static TypedValue resolve(int attr, Context context) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    /** As resolve, but a missing attribute throws, naming the component that needs it. */
    public static TypedValue resolveOrThrow(Context context, int attr, String componentName) {
        TypedValue value = resolve(attr, context);
        if (value == null) {
            throw new IllegalArgumentException(String.format(
                "%1$s requires a value for the %2$s attribute to be set in your app theme. "
                    + "You can either set the attribute in your theme or update your theme to "
                    + "inherit from Theme.MaterialComponents (or a descendant).",
                componentName, context.getResources().getResourceName(attr)));
        }
        return value;
    }
}
