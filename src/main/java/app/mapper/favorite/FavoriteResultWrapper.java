package app.mapper.favorite;

import g0.e0.n;
import rx.Observable;

import mobi.dalmetix.app.domain.models.Favorite;

public final class FavoriteResultWrapper implements n {
    private final Favorite favorite;

    /**
     * Only null can be passed; any other argument fails the Void cast. Each call returns a new i
     * around the captured favorite.
     */
    @Override
    public final Object a(Object value) {
        Favorite favorite = this.favorite;
        Void nothing = (Void) value;
        return Observable.just(favorite);
    }

    public FavoriteResultWrapper(Favorite favorite) {
        this.favorite = favorite;
    }
}
