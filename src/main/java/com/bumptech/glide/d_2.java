/*
 * Static helpers for a scope's Application, finding a string resource by name, reading
 * raw-resource text, making font-cache temp files and copying streams into them, and converting a
 * packed size. The font path calls C for a new cache file, then r or s to fill it, with q closing
 * the source stream. None of the helpers keep state between calls.
 */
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
        // Looks up with no qualifier and no parameters.
        return scope.get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(android.app.Application.class), null, null);
    }

    /** The string resource named {@code name} in the app's package, or null when there is none. */
    public static String B(Context context, String name) {
        // A null or empty name returns null before getIdentifier is called; getIdentifier itself
        // returns 0 for an unknown name.
        if (context == null || name == null || name.isEmpty()) {
            return null;
        }
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    /** The whole text of a raw resource, read as UTF-8. */
    public static String T(Resources resources, int rawId) {
        try (InputStream in = resources.openRawResource(rawId)) {
            // try-with-resources closes the stream even when reading throws.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A read failure comes out as an unchecked NotFoundException carrying the
            // IOException's text.
            throw new Resources.NotFoundException(e.toString());
        }
    }

    /** Closes the stream, if any, ignoring a failure (androidx.core's TypefaceCompatUtil.closeQuietly). */
    public static void q(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** A new temp file in the cache folder for a font copy, or null when none can be made. */
    public static java.io.File C(Context context) {
        java.io.File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The process and thread ids keep concurrent callers apart. Up to 100 suffixes, 0 to 99,
        // are tried before the method gives up.
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            java.io.File file = new java.io.File(cacheDir, prefix + i);
            try {
                // createNewFile returns false when the name already exists, so the loop moves on;
                // an IOException also just moves to the next suffix.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /** Copies the stream into the file; false when that fails. */
    public static boolean s(java.io.File file, InputStream in) {
        // Opening with append false truncates any earlier content of the file.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file, false)) {
            byte[] buffer = new byte[1024];
            int read;
            // Copies in 1 KB chunks until read returns -1 at the end of the stream. The input
            // stream is left open for the caller.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Copies the raw resource into the file; false when that fails. */
    public static boolean r(java.io.File file, Resources resources, int id) {
        InputStream in = null;
        try {
            in = resources.openRawResource(id);
            return s(file, in);
        } finally {
            // Runs whether the copy succeeded or failed, and also when openRawResource threw and
            // in is still null.
            q(in);
        }
    }

    /** Compose's IntSize.toSize: the packed width and height (ints) as a packed Size (floats). */
    public static long e0(long intSize) {
        // The high 32 bits hold the width and the low 32 bits the height; the int cast keeps each
        // value's sign before it becomes a float.
        float width = (float) (int) (intSize >> 32);
        float height = (float) (int) intSize;
        // The mask stops the sign extension of negative float bits from overwriting the width
        // half. For example, width 3 and height 2 pack as 0x40400000 in the high half and
        // 0x40000000 in the low half.
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
