package app.mapper.favorite;

import g0.e0.n;
import rx.Observable;

import java.util.List;

public final class FavoriteListSupplier implements n {
    private final List items;

    /**
     * Only null can be passed; any other argument fails the Void cast. Each call wraps the
     * captured list in a new i.
     */
    @Override
    public final Object a(Object value) {
        List items = this.items;
        Void nothing = (Void) value;
        return Observable.just(items);
    }

    public FavoriteListSupplier(List items) {
        this.items = items;
    }
}
