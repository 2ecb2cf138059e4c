/*
 * Writes and reads images. saveTempBitmap names a file under the files dir's images folder with a
 * "temp_" prefix and has saveBitmap write it, and deleteTempFiles later removes every entry with
 * that prefix. getImageSize and compressToFile read any content uri through the context's
 * ContentResolver. compressToFile also downscales the image, rotates it by its EXIF orientation
 * and writes it as a JPEG. runOnIo moves file decoding onto the IO dispatcher.
 */
package app.core;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import util.BooleanUtils;
import kotlin.io.FilesKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import logging.Logging;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BitmapStore {
    public final Context context;

    public BitmapStore(Application context) {
        this.context = context;
    }

    // date_added is stored in seconds, datetaken in milliseconds.
    public static ContentValues buildContentValues(Bitmap.CompressFormat format) {
        // Any format other than PNG, WEBP included, is labelled image/jpeg.
        String mimeType = format == Bitmap.CompressFormat.PNG ? "image/png" : "image/jpeg";
        ContentValues values = new ContentValues();
        values.put("mime_type", mimeType);
        values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
        values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
        return values;
    }

    /**
     * Returns the absolute files-dir path with "/images/" appended and creates the folder if it is
     * missing. The trailing slash lets callers append a file name directly.
     */
    public final String getImagesDir() {
        File file = context.getFilesDir();
        String filePath = Intrinsics.stringPlus(file.getAbsolutePath(), "/images/");

        File folder = new File(filePath);
        if (!folder.exists())
            folder.mkdir();

        return filePath;
    }

    /**
     * Writes at quality 90, which the lossless PNG format ignores. Returns a Uri parsed from the
     * plain path, so getPath on it gives the path back. An IOException, such as a missing
     * directory, is printed and becomes null. Other exceptions propagate after the stream is
     * closed.
     */
    public static Uri saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat compressFormat) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(compressFormat, "compressFormat");
        try {
            OutputStream stream = new FileOutputStream(filePath);

            Throwable thr = null;
            try {
                bitmap.compress(compressFormat, 90, (OutputStream)stream);
            } catch (Throwable ex) {
                thr = ex;
                throw ex;
            } finally {
                CloseableKt.closeFinally(stream, thr);
            }

            Uri uri = Uri.parse(filePath);
            Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
            return uri;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The name is dir + "temp_" + current millis + '_' + suffix + extension. For example, suffix
     * "crop" in PNG at 1234 ms gives .../images/temp_1234_crop.png. Two saves with the same suffix
     * in the same millisecond write the same file, and the second overwrites the first.
     */
    public final Uri saveTempBitmap(Bitmap bitmap, String fileNameSuffix, Bitmap.CompressFormat compressFormat) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(fileNameSuffix, "fileNameSuffix");
        Intrinsics.checkNotNullParameter(compressFormat, "compressFormat");
        StringBuilder sb = new StringBuilder();
        sb.append(getImagesDir());
        sb.append("temp_");
        sb.append(System.currentTimeMillis());
        sb.append('_');
        sb.append(fileNameSuffix);
        sb.append(compressFormat == Bitmap.CompressFormat.PNG ? ".png" : ".jpg");
        return saveBitmap(bitmap, sb.toString(), compressFormat);
    }

    /**
     * Fills in defaults chosen by mask bits: bit 2 picks the empty suffix and bit 4 forces JPEG.
     * For example, mask 6 saves as temp_<millis>_.jpg.
     */
    public static Uri saveTempBitmapDefaults(BitmapStore store, Bitmap bitmap, Bitmap.CompressFormat format, int mask) {
        String postfix = (mask & 2) != 0 ? "" : null;
        if ((mask & 4) != 0) {
            format = Bitmap.CompressFormat.JPEG;
        }
        return store.saveTempBitmap(bitmap, postfix, format);
    }

    public final void deleteTempFiles() {
        File file = new File(getImagesDir());
        File[] children = file.listFiles();
        // listFiles gives null when the folder can't be listed; this check then throws instead of
        // deleting nothing.
        Intrinsics.checkNotNullExpressionValue(children, "listFiles(...)");

        List arrayList = new ArrayList();
        for (File child : children) {
            String name = child.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");

            if (StringsKt.startsWith(name, "temp_", false)) {
                arrayList.add(child);
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            File tempFile = (File) it.next();
            Intrinsics.checkNotNull(tempFile);

            FilesKt.deleteRecursively(tempFile);
        }
    }

    /**
     * Decodes only the header (inJustDecodeBounds), so the result is (width, height) without
     * allocating pixels. A null uri, a provider that returns no stream, or any exception (which is
     * logged) gives null. Data that can't be decoded leaves both sizes at -1.
     */
    public final Pair<Integer, Integer> getImageSize(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            if (openInputStream == null) {
                return null;
            }
            BitmapFactory.decodeStream(openInputStream, null, options);
            int outHeight = options.outHeight;
            int outWidth = options.outWidth;
            return new Pair<>(outWidth, outHeight);
        } catch (Exception e) {
            Logging.INSTANCE.error(e);
            return null;
        }
    }

    /**
     * Runs decodeBitmapFromFile for path on the IO dispatcher and suspends the caller until it
     * returns.
     */
    public static Object runOnIo(String path, Continuation cont) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> DecodeBitmapFromFileKt.decodeBitmapFromFile(path, c), cont);
    }

    /**
     * Each decode consumes its stream, so imageUri is opened three times: once for EXIF, once for
     * bounds and once, the first stream opened, for the full decode. The longer side is scaled to
     * at most maxSize without ever upscaling, and quality is 80. A null first stream or an image
     * that won't decode gives false. IOExceptions from opening streams, reading EXIF or creating
     * dstFile propagate.
     */
    public static boolean compressToFile(BitmapStore store, final Uri imageUri, final int maxSize, final File dstFile) throws IOException {
        // The output is always JPEG, so the white flattening below applies to every PNG source
        // that has alpha.
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        Intrinsics.checkNotNullParameter(format, "compressFormat");
        int rotation = 0;
        Context context = store.context;
        boolean success = false;
        InputStream inputStream = context.getContentResolver().openInputStream(imageUri);
        if (inputStream != null) {
            InputStream iStream = context.getContentResolver().openInputStream(imageUri);
            if (iStream != null) {
                // Orientation values 3, 6 and 8 map to 180, 90 and 270 degrees. Any other value,
                // including the mirrored ones or a missing tag read as 0, leaves the image
                // unrotated.
                int originalOrientation = new ExifInterface(iStream).getAttributeInt("Orientation", 0);
                iStream.close();

                switch (originalOrientation) {
                    case 3:
                        rotation = 180;
                        break;
                    case 6:
                        rotation = 90;
                        break;
                    case 8:
                        rotation = 270;
                        break;
                    default:
                        rotation = 0;
                        break;
                }
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream openInputStream2 = context.getContentResolver().openInputStream(imageUri);
            BitmapFactory.decodeStream(openInputStream2, null, options);
            if (openInputStream2 != null) {
                openInputStream2.close();
            }
            int w = options.outWidth;
            int h = options.outHeight;

            // For example, 4000x2000 with maxSize 1000 has aspect 2.0 and becomes 1000x500.
            // 2000x4000 has aspect 0.5, so dstHeight is 1000 and dstWidth is 500. 500x400 with
            // maxSize 1000 stays 500x400.
            float aspect = (float)w / (float)h;
            int dstWidth = maxSize;
            int dstHeight;
            if (aspect > 1.0f) {
                if (dstWidth > w) {
                    dstWidth = w;
                }
                dstHeight = (int)(dstWidth / aspect);
            } else {
                if (dstWidth > h) {
                    dstWidth = h;
                }
                dstHeight = dstWidth;
                dstWidth = (int)(dstWidth * aspect);
            }
            Bitmap bitmap1 = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            Bitmap bitmap2;
            if (bitmap1 != null) {
                bitmap2 = Bitmap.createScaledBitmap(bitmap1, dstWidth, dstHeight, true);
                Intrinsics.checkNotNullExpressionValue(bitmap2, "createScaledBitmap(this, width, height, filter)");
            } else {
                bitmap2 = null;
            }
            if (rotation != 0 && bitmap2 != null) {
                Matrix matrix = new Matrix();
                matrix.postRotate((float) rotation);
                // The rotated copy is a new bitmap; at 90 or 270 degrees its width and height are
                // swapped.
                bitmap2 = Bitmap.createBitmap(bitmap2, 0, 0, dstWidth, dstHeight, matrix, true);
            }
            ContentResolver contentResolver = context.getContentResolver();
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            // Flattening applies only when the provider's MIME type maps to the png extension and
            // the scaled bitmap has alpha.
            if (Intrinsics.areEqual(mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(imageUri)), "png") && BooleanUtils.isTrue(bitmap2 != null ? Boolean.valueOf(bitmap2.hasAlpha()) : null)) {
                if (format != Bitmap.CompressFormat.PNG) {
                    if (bitmap2 != null) {
                        // The target format has no alpha, so transparent pixels are drawn onto white.
                        Bitmap newBitmap = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
                        Intrinsics.checkNotNullExpressionValue(newBitmap, "createBitmap(...)");
                        newBitmap.eraseColor(0xFFFFFFFF);
                        new Canvas(newBitmap).drawBitmap(bitmap2, 0.0f, 0.0f, null);
                        bitmap2 = newBitmap;
                    }
                }
            }
            if (bitmap2 != null) {
                // try-with-resources closes the file stream even if compress throws; success is
                // compress's own result.
                try (OutputStream outStream = new FileOutputStream(dstFile)) {
                    success = bitmap2.compress(format, 80, outStream);
                }
            }
            if (bitmap2 != null) {
                bitmap2.recycle();
            }
        }
        return success;
    }
}
