// Stand-in for the device's MediaStore images provider (authority "media"), which Robolectric lacks:
// one in-memory SQLite table of image rows that a test or the start inserts (content://media/external/images/media),
// queried with the caller's selection, sort order and limit/offset; openFile serves a row's _data file,
// which a write to a row without one (an app's insert) creates, as the device's MediaStore does.
package stubs.media;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

public final class MediaStoreStandIn extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, datetaken INTEGER,"
                + " date_added INTEGER, bucket_id TEXT, bucket_display_name TEXT, mime_type TEXT, _size INTEGER, _data TEXT)");
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The uri is ignored, so every row lands under the external images collection with only
        // the given values. The device's MediaStore inserts where the uri points and fills in
        // columns such as date_added itself.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert("images", null, values));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Every uri reads this one images table; the device's MediaStore keeps images, video,
        // audio and files apart by uri.
        return db.query("images", projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        if (args == null) return query(uri, projection, null, null, null);
        String limit = args.containsKey(ContentResolver.QUERY_ARG_LIMIT)
                ? args.getInt(ContentResolver.QUERY_ARG_LIMIT) + " OFFSET " + args.getInt(ContentResolver.QUERY_ARG_OFFSET, 0) : null;
        return db.query("images", projection, where(uri, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION)),
                args(uri, args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS)), null, null,
                args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), limit);
    }

    /** A row's uri (…/media/ID) narrows the selection to that row. */
    private static String where(Uri uri, String selection) {
        if (rowId(uri) == null) return selection;
        return selection == null ? "_id = ?" : "(" + selection + ") AND _id = ?";
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        String id = rowId(uri);
        if (id == null) return selectionArgs;
        int n = selectionArgs == null ? 0 : selectionArgs.length;
        String[] all = new String[n + 1];
        if (n > 0) System.arraycopy(selectionArgs, 0, all, 0, n);
        all[n] = id;
        return all;
    }

    private static String rowId(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+") ? last : null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String data;
        try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            data = c.getString(0);
        }
        if (data == null && mode.contains("w")) {
            data = new File(getContext().getCacheDir(), "media_" + rowId(uri)).getPath();
            db.execSQL("UPDATE images SET _data = ? WHERE _id = ?", new Object[]{data, rowId(uri)});
        }
        if (data == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(new File(data), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Only the row goes; the device's MediaStore also removes the file behind it.
        return db.delete("images", where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("images", values, where(uri, selection), args(uri, selectionArgs));
    }
}
