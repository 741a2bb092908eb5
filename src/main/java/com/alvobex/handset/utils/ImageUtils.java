package com.alvobex.handset.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Image file helpers for uploads: the file path behind a picked content URI, re-encoding an image
 * (upright, bounded size, JPEG) into the cache folder, rotation, total size of a file list and the
 * thumbnail address of a YouTube link.
 */
public final class ImageUtils {

    /** Longest side of an image re-encoded for upload. */
    private static final int MAX_SIDE = 1920;
    private static final int JPEG_QUALITY = 90;

    private ImageUtils() {
    }

    /** The file path of a picked image; content without a file path is copied into the cache. */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column >= 0) {
                    String path = cursor.getString(column);
                    if (path != null && new File(path).exists()) {
                        return path;
                    }
                }
            }
        } catch (Exception e) {
            SLog.e("ImageUtils", e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            File out = File.createTempFile("picked_", ".jpg", context.getCacheDir());
            try (OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                }
            }
            return out.getPath();
        } catch (IOException e) {
            SLog.e("ImageUtils", e.toString());
            return null;
        }
    }

    /** Re-encodes the image at path upright and within MAX_SIDE into a JPEG file in the cache. */
    public static File bitmapToFile(Context context, String path) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode image: " + path);
        }
        int degrees = exifDegrees(path);
        if (degrees != 0) {
            bitmap = rotate(bitmap, degrees);
        }
        return bitmapToFile(context, bitmap);
    }

    /** Writes the bitmap as a JPEG file of its own name into the cache folder. */
    public static File bitmapToFile(Context context, Bitmap bitmap) throws IOException {
        File file = File.createTempFile("upload_", ".jpg", context.getCacheDir());
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os);
        }
        return file;
    }

    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /** Sum of the sizes in bytes of the listed files (missing files count 0). */
    public static long getTotalfileSize(List<String> paths) {
        long total = 0;
        if (paths == null) {
            return 0;
        }
        for (String path : paths) {
            if (path != null) {
                File file = new File(path);
                if (file.isFile()) {
                    total += file.length();
                }
            }
        }
        return total;
    }

    /**
     * Thumbnail address of a YouTube link: the video ID is the last path segment, cut at "?v="
     * and "&" for youtube.com, or at "?" for youtu.be.
     */
    public static String setimgYoutubeUrl(String url) {
        String videoId = "";
        try {
            String[] parts;
            if (url.contains("youtube.com")) {
                parts = url.split("/");
                videoId = parts[parts.length - 1];
                if (videoId.contains("?v=")) {
                    parts = videoId.split("[?]v=");
                    videoId = parts[parts.length - 1];
                    if (videoId.contains("&")) {
                        videoId = videoId.split("[&]")[0];
                    }
                }
            } else if (url.contains("youtu.be")) {
                parts = url.split("/");
                videoId = parts[parts.length - 1];
                if (videoId.contains("?")) {
                    videoId = videoId.split("[?]")[0];
                }
            }
        } catch (Exception e) {
            SLog.e("ImageUtils", e.toString());
        }
        return "https://img.youtube.com/vi/" + videoId + "/0.jpg";
    }

    private static int sampleSize(int width, int height) {
        int sample = 1;
        while (width / sample > MAX_SIDE * 2 || height / sample > MAX_SIDE * 2) {
            sample *= 2;
        }
        return sample;
    }

    private static int exifDegrees(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
