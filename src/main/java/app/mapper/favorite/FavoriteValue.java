/*
 * A Func1 that ignores its argument and returns the Favorite captured at construction directly,
 * without wrapping it in an Observable.
 */
package app.mapper.favorite;

import rx.functions.Func1;

import mobi.dalmetix.app.domain.models.Favorite;

public final class FavoriteValue implements Func1 {
    private final Favorite favorite;

    public FavoriteValue(Favorite favorite) {
        this.favorite = favorite;
    }

    @Override
    public final Object call(Object value) {
        Favorite favorite = this.favorite;
        // The cast throws ClassCastException unless the argument is null or a Void.
        Void nothing = (Void) value;
        return favorite;
    }
}
