// Hands the compiled-form Text calls of the copied text lambdas (app/semantics/*) on to the real Text
// of Compose material or material3 in its compiled form (composer, changed, changed1 and defaults
// arguments), found by reflection because its JVM name is mangled.
package app.semantics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TextCall {
    private TextCall() {}

    /** owner's Text(String, ...) with args in its compiled order. */
    public static void call(Class<?> owner, Object... args) {
        for (Method method : owner.getMethods()) {
            if (method.getName().startsWith("Text-") && method.getParameterTypes()[0] == String.class) {
                invokeStatic(method, args);
                return;
            }
        }
        throw new IllegalStateException("no Text(String, ...) in " + owner.getName());
    }

    /** Calls the static [method], rethrowing what it throws as it is. */
    public static void invokeStatic(Method method, Object... args) {
        invoke(method, null, args);
    }

    /** Calls [method] on [target] (null for a static one), rethrowing what it throws as it is. */
    public static Object invoke(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        }
    }

    /** Calls [owner]'s declared, possibly non-public method [name] on [target], as [invoke] does. */
    public static Object invokeDeclared(Class<?> owner, String name, Class<?>[] types, Object target, Object... args) {
        try {
            Method method = owner.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return invoke(method, target, args);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Changed bits of the form with minLines (param 14) for the form without it. */
    public static int withoutMinLinesChanged(int changed1) {
        return (changed1 & 0x1fff) | ((changed1 >> 3) & 0x7e000);
    }

    /** Default bits of the form with minLines (param 14) for the form without it. */
    public static int withoutMinLinesDefaults(int defaults) {
        return (defaults & 0x3fff) | ((defaults >> 1) & 0xc000);
    }
}
