/*
 * Empty loader type whose Factory picks an implementation from a content type.
 */
package app.media.detach;

public interface MediaLoader {

    interface Factory {
        MediaLoader create(String contentType);
    }
}
