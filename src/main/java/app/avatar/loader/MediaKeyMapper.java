package app.avatar.loader;

import g0.e0.n;
import rx.Single;

import mobi.dalmetix.app.domain.models.Media;

/**
 * Ignores its Void input; every call wraps the same Media captured at construction.
 */
public final class MediaKeyMapper implements n {
    private final Media media;

    public MediaKeyMapper(Media media) {
        this.media = media;
    }

    @Override // g0.e0.n
    public final Object a(Object obj) {
        Media media = this.media;
        Void ignored = (Void) obj;
        return Single.just(media);
    }
}
