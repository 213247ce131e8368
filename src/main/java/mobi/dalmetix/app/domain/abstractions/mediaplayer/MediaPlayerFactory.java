package mobi.dalmetix.app.domain.abstractions.mediaplayer;

import mobi.dalmetix.app.domain.models.Media;

/**
 * Gives the player for a media item (by its content type) or for a url / mime type such as
 * "image/*"; null when no player handles it. The screens call it by several names.
 */
public interface MediaPlayerFactory {

    OpenableMediaPlayer createLoaderForUrl(String url);

    OpenableMediaPlayer createLoaderForMedia(Media media);

    default OpenableMediaPlayer create(Media media) { return createLoaderForMedia(media); }

    default OpenableMediaPlayer create(String type) { return createLoaderForUrl(type); }

    default OpenableMediaPlayer createPlayer(Media media) { return createLoaderForMedia(media); }

    default OpenableMediaPlayer createPlayer(String type) { return createLoaderForUrl(type); }

    default OpenableMediaPlayer getPlayer(Media media) { return createLoaderForMedia(media); }

    default OpenableMediaPlayer getPlayer(String type) { return createLoaderForUrl(type); }

    default OpenableMediaPlayer player(Media media) { return createLoaderForMedia(media); }

    default OpenableMediaPlayer forMedia(Media media) { return createLoaderForMedia(media); }

    default OpenableMediaPlayer forMimeType(String type) { return createLoaderForUrl(type); }

    default OpenableMediaPlayer createPlayerForType(String type) { return createLoaderForUrl(type); }
}
