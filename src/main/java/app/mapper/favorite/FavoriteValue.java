package app.mapper.favorite;

import g0.e0.n;

import mobi.dalmetix.app.domain.models.Favorite;

public final class FavoriteValue implements n {
    private final Favorite favorite;

    public FavoriteValue(Favorite favorite) {
        this.favorite = favorite;
    }

    /**
     * Returns the captured favorite itself, without wrapping it. Only null can be passed; any
     * other argument fails the Void cast.
     */
    @Override
    public final Object a(Object value) {
        Favorite favorite = this.favorite;
        Void nothing = (Void) value;
        return favorite;
    }
}
