package com.bumptech.glide;

import android.content.Context;

/** Looks up a string resource by its name. */
public final class d_2 {
    private d_2() {
    }

    /** The string resource named {@code name} in the app's package, or null when there is none. */
    public static String B(Context context, String name) {
        if (context == null || name == null || name.isEmpty()) {
            return null;
        }
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
