package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Looks up a string resource by its name. */
public final class d_2 {
    private d_2() {
    }

    /** The Android application that the Koin scope holds. */
    public static android.app.Application j(org.koin.core.scope.Scope scope) {
        return scope.get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(android.app.Application.class), null, null);
    }

    /** The string resource named {@code name} in the app's package, or null when there is none. */
    public static String B(Context context, String name) {
        if (context == null || name == null || name.isEmpty()) {
            return null;
        }
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    /** The whole text of a raw resource, read as UTF-8. */
    public static String T(Resources resources, int rawId) {
        try (InputStream in = resources.openRawResource(rawId)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new Resources.NotFoundException(e.toString());
        }
    }
}
