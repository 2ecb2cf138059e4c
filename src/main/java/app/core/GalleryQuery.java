package app.core;

import android.app.Application;
import android.content.Context;

public final class GalleryQuery {

    public final Context context;

    /**
     * MediaStore column names. Only bucketProjection selects bucket_id; imageProjection carries
     * the bucket name alone.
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

}
