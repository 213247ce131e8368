/*
 * Turns the uri of a picked or cropped image into a file path. A file uri gives its own path, and
 * a content uri is looked up in the media store's data column. resolveUriFallback copies the
 * content into a new file in the cache and returns that file's path. The class also makes and
 * deletes folders under the app's files folder.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.path.UriPathResolver;

/**
 * The app's files: resolves picked and cropped image uris to paths (copying into the cache when needed).
 */
public class FileUtil implements UriPathResolver {
    private final Context context;

    public FileUtil(Context context) {
        // Keeps the application context, so that a long-lived instance does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public String resolveUri(Uri uri) {
        if (uri == null) {
            throw new IllegalArgumentException("uri is null");
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            // Try-with-resources closes the cursor on every path; a null cursor or an empty one
            // falls through to the final throw.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    // A missing column (index -1) or a null value also ends at the final throw, as
                    // does any scheme other than file or content.
                    if (column >= 0 && cursor.getString(column) != null) {
                        return cursor.getString(column);
                    }
                }
            } catch (RuntimeException e) {
                // A failing query is reported as the same exception type as a missing path, with
                // the original error kept as its cause.
                throw new IllegalArgumentException("cannot query " + uri, e);
            }
        }
        throw new IllegalArgumentException("no path for " + uri);
    }

    @Override
    public String resolveUriFallback(Uri uri) {
        // The millisecond timestamp keeps the names of the copies apart, and the name always ends
        // in .jpg, whatever the content is.
        File target = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            // openInputStream can return null; that case, like any read or write error, comes out
            // as an IllegalStateException that wraps the IOException.
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return target.getAbsolutePath();
    }

    /** Makes a folder under the app's files folder (and its parents) when it is not there yet. */
    public File createFolder(String name) {
        File folder = new File(context.getFilesDir(), name);
        // mkdirs also creates missing parent folders; its result is not checked, so the File is
        // returned either way.
        folder.mkdirs();
        return folder;
    }

    /** Deletes a folder under the app's files folder with everything in it. */
    public void deleteFolder(String name) {
        deleteRecursively(new File(context.getFilesDir(), name));
    }

    private static void deleteRecursively(File file) {
        // listFiles gives null for a plain file, which is then deleted directly; children are
        // deleted first because a folder must be empty before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
