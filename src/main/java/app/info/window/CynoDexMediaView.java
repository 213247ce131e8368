/*
 * Declares the media operations a card screen offers: showing, refreshing, clearing and removing
 * media, loading and error states, picker and gallery.
 */
package app.info.window;

import mobi.dalmetix.app.domain.models.Media;

public interface CynoDexMediaView {
    void clearMedia();

    void hideMediaLoading();

    void openMediaGallery();

    void refreshMedia();

    void removeMedia();

    void showMedia(Media media);

    void showMediaError(String message);

    void showMediaLoading();

    void showMediaPicker();
}
