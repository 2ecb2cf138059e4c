/*
 * Gathers static helpers next to abstract callbacks for node, thread and slot events. It checks
 * indexes and ranges, compares and hex-formats bytes, and searches or prunes lists of positioned
 * entries sorted by position. It also finds an emoji font provider and the platform emoji set,
 * reads emoji metadata from a mapped font file, and removes a slot writer's current group while
 * passing its slots to a remember manager.
 */
package app.bootstrap;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.util.Log;

import g0.ComposeScopeRecord;
import g0.SlotIterator;
import g0.SlotWriter;

import sd.CoroutineLauncher;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class Logger {

    public Logger(int i) {
    }

    public abstract void onThreadEvent(d2.Node n, Thread t);

    public abstract void onNodeMove(d2.Node n, d2.Node m);

    public abstract boolean areEqualNodes(d2.Target address, d2.Node a, d2.Node b);

    public abstract boolean areEqualSlots(d2.Target address, d2.Slot a, d2.Slot b);

    public abstract boolean areEqualValues(d2.Target address, Object a, Object b);

    public abstract void log(ModuleKey key, String s);

    public abstract void log(ModuleKey key, String s, Object... args);

    public static final g0.NamedKey PROVIDER_KEY = new g0.NamedKey("provider");

    public static final g0.NamedKey PROVIDER_ALT_KEY = new g0.NamedKey("provider");

    public static final g0.NamedKey COMPOSITION_LOCAL_MAP_KEY = new g0.NamedKey("compositionLocalMap");

    public static final g0.NamedKey PROVIDER_VALUES_KEY = new g0.NamedKey("providerValues");

    public static final g0.NamedKey PROVIDERS_KEY = new g0.NamedKey("providers");

    public static final g0.NamedKey REFERENCE_KEY = new g0.NamedKey("reference");

    public static final bj.LockObject LOCK = new bj.LockObject();

    /**
     * Expects entries sorted by position. It starts at the entry equal to from, or where from
     * would go, and removes entries while their position is below index. Example: positions
     * [1,3,4,7] with from 3 and index 5 leave [1,7].
     */
    public static final void removeBefore(int from, int index, ArrayList array) {
        int index1 = binarySearch(from, array);
        // A negative result encodes -(point+1). For example, -3 gives 2.
        int cur = index1 >= 0 ? index1 : -(index1 + 1);
        while (true) {
            if (cur < array.size()) {
                if (((g0.PositionedEntry) array.get(cur)).position < index) {
                    // There is no increment after a removal, because the next entry shifts into
                    // cur.
                    array.remove(cur);
                    continue;
                }
            }
            break;
        }

    }

    /**
     * A byteCount of zero returns true. A range past either array's end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        yc.Intrinsics.checkNotNullParameter(a, "a");
        yc.Intrinsics.checkNotNullParameter(b, "b");
        for (int i = 0; i < byteCount; i++) {
            if (a[aOffset + i] != b[bOffset + i]) return false;
        }
        return true;
    }

    public static final void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size)
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
    }

    /**
     * The message labels offset as size, byteCount as offset and byteCount1 as count. The OR is
     * negative if either value is, and subtracting avoids overflowing their sum. Example: with
     * offset 10 and byteCount 4, byteCount1 may be up to 6; 7 throws.
     */
    public static final void checkOffsetAndCount(long offset, long byteCount, long byteCount1) {
        if ((byteCount | byteCount1) < 0L || byteCount > offset
                || offset - byteCount < byteCount1)
            throw new ArrayIndexOutOfBoundsException(
                    "size=" + offset + " offset=" + byteCount + " byteCount=" + byteCount1);
    }

    /**
     * Unlike checkElementIndex, index may equal nextChar.
     */
    public static final void checkPositionIndex(int index, int nextChar) {
        if (index < 0 || index > nextChar)
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + nextChar);
    }

    /**
     * Bounds failures throw first. With valid bounds, from 3 to 2 in size 5 throws
     * IllegalArgumentException, while equal indexes pass.
     */
    public static final void checkRangeIndexes(int index, int i, int size) {
        if (index < 0 || i > size)
            throw new IndexOutOfBoundsException(
                    "fromIndex: " + index + ", toIndex: " + i + ", size: " + size);
        if (index > i) throw new IllegalArgumentException("fromIndex: " + index + " > toIndex: " + i);
    }

    public static final void composeRuntimeError(String message) {
        yc.Intrinsics.checkNotNullParameter(message, "message");
        throw new g0.ComposeRuntimeError(
                "Compose Runtime internal error. Unexpected or incorrect use of the Compose "
                        + "internal runtime API (" + message + "). Please report to Google or use "
                        + "https://goo.gle/compose-feedback");
    }

    /**
     * A false condition surfaces as ComposeRuntimeError with "Check failed".
     */
    public static final void runtimeCheck(boolean condition) {
        if (!condition) {
            composeRuntimeError("Check failed".toString());
            throw null;
        }
    }

    /**
     * High nibble comes first. The mask drops sign-extended bits, so byte -93 (0xA3) uses indexes
     * 10 and 3.
     */
    public static final String toHexString(byte receiver) {
        return new String(
                new char[] { CoroutineLauncher.HEX_DIGITS[(receiver >> 4) & 0x0F],
                        CoroutineLauncher.HEX_DIGITS[receiver & 0x0f] });
    }

    // -1234567890 marks an unspecified value that falls back to the provider's default.
    public static final int resolveValue(xl.ValueProvider provider, int i) {
        yc.Intrinsics.checkNotNullParameter(provider, "<this>");
        return i == -1234567890 ? provider.defaultValue() : i;
    }

    /**
     * Returns null if no provider is accepted, or if building the font request throws
     * NameNotFoundException (which is logged) or yields null.
     */
    public static androidx.emoji2.text.FontRequestEmojiCompatConfig createEmojiConfig(Context context) {
        i5.EmojiConfigFactory creators = new i5.EmojiConfigFactory((ff.EmojiConfigHelper) null);
        PackageManager packageManager = context.getPackageManager();
        com.bumptech.glide.c_2.l(packageManager, "Package manager required to locate emoji font provider");

        d8.PackageQueryHelper helper = (d8.PackageQueryHelper) creators.helper;
        Iterator iterator = helper.queryIntentContentProviders(packageManager,
                new Intent("androidx.content.action.LOAD_EMOJI_FONT")).iterator();

        // Only a provider from a system app is accepted.
        ProviderInfo providerInfo;
        // The first provider that passes is taken. Running out of providers leaves providerInfo
        // null.
        while (true) {
            if (iterator.hasNext()) {
                ResolveInfo info = (ResolveInfo) iterator.next();
                providerInfo = helper.getProviderInfo(info);
                if (providerInfo == null || providerInfo.applicationInfo == null
                        || (providerInfo.applicationInfo.flags & 1) != 1) continue;
            } else {
                providerInfo = null;
            }
            break;
        }

        v2.FontRequest fontRequest = null;
        if (providerInfo != null) {
            try {
                fontRequest = creators.createFontRequest(providerInfo, packageManager);
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }

        return fontRequest != null
                ? new androidx.emoji2.text.FontRequestEmojiCompatConfig(context, fontRequest) : null;
    }

    /**
     * Returns the index of an entry whose position equals index, else -(insertion point + 1). The
     * unsigned shift keeps the midpoint right if i + j overflows. Example: [2,5,9] searched for 6
     * gives -3.
     */
    public static final int binarySearch(int index, List array) {
        int i = 0;
        int j = array.size() - 1;
        while (i <= j) {
            int middle = i + j >>> 1;
            int coeff = yc.Intrinsics.compare(((g0.PositionedEntry) array.get(middle)).position, index);
            if (coeff >= 0) {
                if (coeff > 0) {
                    j = middle - 1;
                } else {
                    return middle;
                }
            } else {
                i = middle + 1;
            }
        }
        return -(i + 1);
    }

    /**
     * Any reflection failure, a null result or a non-int[] element returns an empty set. Otherwise
     * the platform's set is returned as is.
     */
    public static Set getEmojiConsistencySet() {
        try {
            Class<?> aClass = Class.forName("android.text.EmojiConsistency");
            Object invoked = aClass.getMethod("getEmojiConsistencySet").invoke(null);
            if (invoked == null) return Collections.emptySet();
            Set set = (Set) invoked;
            for (Object item : set) {
                if (!(item instanceof int[])) return Collections.emptySet();
            }
            return set;
        } catch (Throwable ignore) {
            return Collections.emptySet();
        }
    }

    public static k3.MetadataList readMetadata(MappedByteBuffer mappedByteBuffer) throws IOException {
        // The duplicate keeps the caller's position untouched and starts big-endian. Header fields
        // are read that way until the switch at 412.
        ByteBuffer buffer = mappedByteBuffer.duplicate();
        app.network2.ByteBufferReader reader = new app.network2.ByteBufferReader(buffer);
        reader.skip(4);
        int mEpubVersion = buffer.getShort() & 0xffff;
        if (mEpubVersion > 100) {
            throw new IOException("Cannot read metadata.");
        }
        reader.skip(6);
        long tag = -1L;
        // Each record is 16 bytes: a tag, 4 skipped bytes, an unsigned offset and 4 more skipped
        // bytes.
        for (int i = 0; i < mEpubVersion; i++) {
            int id = buffer.getInt();
            reader.skip(4);
            long offset = reader.readUnsignedInt();
            reader.skip(4);
            // "meta" table tag
            if (1835365473 == id) {
                tag = offset;
                break;
            }
        }
        if (tag == -1L) {
            throw new IOException("Cannot read metadata.");
        }
        // Moves from the current position to the table's absolute offset, then past 12 bytes to
        // the entry count.
        reader.skip((int) (tag - buffer.position()));
        reader.skip(12);
        long mStartTagsPosition = reader.readUnsignedInt();
        // Each entry is 12 bytes: a tag, an offset relative to the table start, and a length that
        // is read and discarded.
        for (int i = 0; i < mStartTagsPosition; i++) {
            int id2 = buffer.getInt();
            long mStartMetaTablePosition = reader.readUnsignedInt();
            reader.readUnsignedInt();
            // "Emji" or "emji" data tag
            if (1164798569 == id2 || 1701669481 == id2) {
                buffer.position((int) (mStartMetaTablePosition + tag));
                k3.MetadataList mCurrentMetaTableBuffer = new k3.MetadataList();
                ByteBuffer data = buffer;
                data.order(ByteOrder.LITTLE_ENDIAN);
                // This absolute read does not move the position; the list starts at the position
                // plus this offset.
                int metaTableOffset = data.getInt(data.position());
                mCurrentMetaTableBuffer.init(data.position() + metaTableOffset, data);
                return mCurrentMetaTableBuffer;
            }
        }
        throw new IOException("Cannot read metadata.");
    }

    /**
     * Visits slots from the current group's address to that of the group groupSize later. A slot
     * can match several checks. removeGroup runs only after the loop, so the slots are still
     * present while they are visited.
     */
    public static final void removeCurrentGroup(SlotWriter receiver, g0.RememberManager rememberManager) {
        yc.Intrinsics.checkNotNullParameter(receiver, "<this>");
        yc.Intrinsics.checkNotNullParameter(rememberManager, "rememberManager");
        int start = receiver.slotIndex(receiver.groups, receiver.groupAddress(receiver.currentGroup));
        int end = receiver.slotIndex(
                receiver.groups,
                receiver.groupAddress(receiver.groupSize(receiver.currentGroup) + receiver.currentGroup));
        SlotIterator slots = new SlotIterator(start, end, receiver);
        while (slots.hasNext()) {
            Object slot = slots.next();
            if (slot instanceof g0.NodeLifecycleCallback) {
                g0.NodeLifecycleCallback callback = (g0.NodeLifecycleCallback) slot;
                ArrayList releasing = rememberManager.releasing;
                // The list is created on first use and stored back so that later additions reuse
                // it.
                if (releasing == null) {
                    releasing = new ArrayList<>();
                    rememberManager.releasing = releasing;
                }
                releasing.add(callback);
            }
            if (slot instanceof g0.RememberObserver) {
                rememberManager.forget((g0.RememberObserver) slot);
            }
            if (slot instanceof ComposeScopeRecord) {
                ComposeScopeRecord scope = (ComposeScopeRecord) slot;
                // Scopes still tied to a composition flag it and drop their references; detached
                // scopes are left alone.
                if (scope.composition != null) {
                    scope.composition.pendingInvalidScopes = true;
                    scope.composition = null;
                    scope.trackedInstances = null;
                    scope.trackedDependencies = null;
                }
            }
        }
        receiver.removeGroup();
    }
}
