/*
 * A Func1 whose call ignores its argument, which must be null or a Void, and returns an Observable
 * emitting the Favorite captured at construction.
 */
package app.mapper.favorite;

import rx.functions.Func1;
import rx.Observable;

import mobi.dalmetix.app.domain.models.Favorite;

public final class FavoriteResultWrapper implements Func1 {
    private final Favorite favorite;

    @Override
    public final Object call(Object value) {
        Favorite favorite = this.favorite;
        // Any argument that is not null or a Void makes this cast throw ClassCastException.
        Void nothing = (Void) value;
        return Observable.just(favorite);
    }

    public FavoriteResultWrapper(Favorite favorite) {
        this.favorite = favorite;
    }
}
