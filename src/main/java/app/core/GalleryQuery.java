/*
 * Reads the shared MediaStore images collection. loadImages builds a SQL selection from the album
 * and the API level, queries one page sorted newest-added first and turns each row into a
 * SnapImage. readMediaItem turns one cursor row into a MediaItem with a content uri built from its
 * _id.
 */
package app.core;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.util.ArrayList;
import java.util.List;

import app.model.MediaItem;
import app.model.SnapImage;

public final class GalleryQuery {

    public final Context context;

    /**
     * Order matters: loadImages reads rows by index, with 0 the id, 1 the display name, 2 the date
     * taken and 3 the album name.
     */
    public static final String[] imageProjection = {
            "_id",
            "_display_name",
            "datetaken",
            "bucket_display_name",
            "mime_type"
    };

    public static final String[] bucketProjection = {
            "_id",
            "bucket_id",
            "bucket_display_name"
    };

    public GalleryQuery(Application context) {
        this.context = context;
    }

    /** One row of the albums query: its album (bucket) name, "" when it has none, and its uri. */
    public final MediaItem readMediaItem(Cursor row) {
        // getColumnIndex gives -1 when date_added isn't among the cursor's columns, and the date
        // then defaults to 0.
        int dateAdded = row.getColumnIndex("date_added");
        String album = row.getString(row.getColumnIndexOrThrow("bucket_display_name"));
        return new MediaItem(album == null ? "" : album, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                row.getLong(row.getColumnIndexOrThrow("_id"))), dateAdded < 0 ? 0L : row.getLong(dateAdded));
    }

    /**
     * One page of an album's images, newest first ("-1000L" is the all-photos album, "" the images
     * without an album), read with imageProjection; the same filter as the albums query.
     */
    public final List<SnapImage> loadImages(String album, int limit, int offset) {
        List<String> args = new ArrayList<>();
        // From API 29 on, rows with no stored size are skipped; every level excludes TIFF images
        // by MIME type.
        String selection = (Build.VERSION.SDK_INT >= 29 ? "_size > 0 AND " : "") + "mime_type != ?";
        String tiff = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff");
        args.add(tiff == null ? "" : tiff);
        // For example, album "Camera" on API 30 gives "_size > 0 AND mime_type != ? AND
        // bucket_display_name = ?" with args [tiff type, "Camera"]. "-1000L" adds no album clause.
        if (album.isEmpty()) {
            selection += " AND (bucket_display_name IS NULL OR bucket_display_name = '')";
        } else if (!album.equals("-1000L")) {
            selection += " AND bucket_display_name = ?";
            args.add(album);
        }
        String[] selectionArgs = args.toArray(new String[0]);
        Cursor c;
        // From API 26 paging goes through the query-argument Bundle. Older levels append it to the
        // sort order, so limit 50 and offset 100 give "date_added DESC LIMIT 50 OFFSET 100", which
        // is rows 101 to 150.
        if (Build.VERSION.SDK_INT >= 26) {
            Bundle query = new Bundle();
            query.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
            query.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
            query.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, "date_added DESC");
            query.putInt(ContentResolver.QUERY_ARG_LIMIT, limit);
            query.putInt(ContentResolver.QUERY_ARG_OFFSET, offset);
            c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjection, query, null);
        } else {
            c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjection, selection,
                    selectionArgs, "date_added DESC LIMIT " + limit + " OFFSET " + offset);
        }
        List<SnapImage> images = new ArrayList<>();
        // A null cursor gives an empty list rather than an error.
        if (c == null) return images;
        try {
            while (c.moveToNext()) {
                long id = c.getLong(0);
                // Each uri is the images collection uri plus the row's _id; a null date taken
                // stays null rather than becoming 0.
                images.add(new SnapImage(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id),
                        c.isNull(2) ? null : c.getLong(2), c.getString(1), id, c.getString(3)));
            }
        } finally {
            c.close();
        }
        return images;
    }
}
