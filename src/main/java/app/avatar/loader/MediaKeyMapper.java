/*
 * Rx Func1 that discards its Void input and returns a Single emitting the one Media object stored
 * when it was built.
 */
package app.avatar.loader;

import rx.functions.Func1;
import rx.Single;

import mobi.dalmetix.app.domain.models.Media;

public final class MediaKeyMapper implements Func1 {
    private final Media media;

    public MediaKeyMapper(Media media) {
        this.media = media;
    }

    @Override
    public final Object call(Object obj) {
        Media media = this.media;
        Void ignored = (Void) obj;
        return Single.just(media);
    }
}
