/*
 * Starts the system gallery or camera for a picture, turns the gallery result into a readable file
 * path, and downsizes a picture file before upload. A gallery pick comes back as a Uri that
 * getFilePath resolves. A photo is written by the camera app to a fixed file in the cache dir
 * through a FileProvider Uri, so it ends up in that file rather than in the result's data. Both
 * flows use getCacheDirPath, so copied picks and photos share one directory, and each new one
 * overwrites the last file of its name. compressImage works on plain paths and is independent of
 * how the picture was obtained.
 */
package app.upload.picker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a picture from the gallery (result 160) or takes one with the camera into
 * {@code <cache dir>/temp_take_photo.jpg} (result 161), and shrinks a picture before it is uploaded.
 */
public class ImagePicker {

    /**
     * The caller matches these codes in its result callback to tell a gallery pick from a camera
     * shot.
     */
    public static final int REQUEST_PICK_IMAGE = 160;
    public static final int REQUEST_TAKE_PHOTO = 161;
    private static final String TAKE_PHOTO_NAME = "temp_take_photo.jpg";
    /**
     * This is an upper bound. Sampling by powers of two can leave the longer side well below it.
     */
    private static final int MAX_SIDE = 1280;

    public static void pickImage(Activity activity) {
        activity.startActivityForResult(pickIntent(), REQUEST_PICK_IMAGE);
    }

    public static void pickImageFromFragment(Fragment fragment) {
        fragment.startActivityForResult(pickIntent(), REQUEST_PICK_IMAGE);
    }

    public static void takePhoto(Activity activity) {
        activity.startActivityForResult(photoIntent(activity), REQUEST_TAKE_PHOTO);
    }

    public static void takePhotoFromFragment(Activity activity, Fragment fragment) {
        fragment.startActivityForResult(photoIntent(activity), REQUEST_TAKE_PHOTO);
    }

    /**
     * Prefers the external cache and falls back to the internal one when getExternalCacheDir
     * returns null, for example when external storage is unavailable.
     */
    public static String getCacheDirPath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * A file Uri gives its path; a content Uri gives the media column, or else its bytes are copied
     * into the cache dir. Null when the picture cannot be read.
     */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already names a path on disk, so no query is needed.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // A column value naming a file that is not on disk is ignored, and the bytes are
                // copied instead.
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (RuntimeException ignored) {
            // no data column: copy the content below
        }
        // Every pick reuses this one name, so each pick replaces the previous copy.
        File copy = new File(getCacheDirPath(context), "temp_pick_photo.jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            // openInputStream can return null, and then there is nothing to copy.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            // This also covers FileNotFoundException thrown by openInputStream or by opening the
            // copy file.
            return null;
        }
    }

    /**
     * Writes the picture at srcPath to destPath as a JPEG whose longer side is at most 1280 px.
     */
    public static void compressImage(String srcPath, String destPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // loaded. For an unreadable file they stay negative, so sample stays 1 and the second
        // decode returns null.
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // Doubles until the longer side fits. For example, 4000x3000: 4000/1 and 4000/2 are over
        // 1280, and 4000/4 = 1000 is not, so sample 4 decodes at 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        // An undecodable source leaves destPath untouched.
        if (bitmap == null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(destPath)) {
            // JPEG quality 80 of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException ignored) {
            // the caller uploads whatever destPath holds
        } finally {
            // Runs whether or not the write succeeded, freeing the bitmap's pixel memory at once.
            bitmap.recycle();
        }
    }

    private static Intent pickIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Limits the picker to images in shared external media storage.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    private static Intent photoIntent(Context context) {
        File file = new File(getCacheDirPath(context), TAKE_PHOTO_NAME);
        // The authority is the package name plus ".fileProvider", and it must match the provider
        // declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the photo into the app's file through the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
