package app.path;

import android.net.Uri;

/**
 * Turns a content or file uri into a path on this device.
 */
public interface UriPathResolver {
    /** The path the uri stands for; IllegalArgumentException when it cannot be read from the uri. */
    String resolveUri(Uri uri);

    /** A readable copy of the uri's content in the app's cache, for uris resolveUri rejects. */
    String resolveUriFallback(Uri uri);
}
