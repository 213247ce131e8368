/*
 * Rx Func1 that ignores its Void input, which is always null, and returns an Observable emitting
 * only the Media given to its constructor.
 */
package app.avatar.loader;

import rx.functions.Func1;
import rx.Observable;

import mobi.dalmetix.app.domain.models.Media;

public final class MediaSourceFlowMapper implements Func1 {
    private final Media media;

    public MediaSourceFlowMapper(Media media) {
        this.media = media;
    }

    @Override
    public final Object call(Object obj) {
        Media media = this.media;
        Void ignored = (Void) obj;
        return Observable.just(media);
    }
}
