package app.mapper.favorite;

import g0.e0.n;
import rx.Observable;

import java.util.List;

public final class FavoriteListValue implements n {
    private final List items;

    /**
     * Only null can be passed; any other argument fails the Void cast. A new i wraps the captured
     * list on each call.
     */
    @Override
    public final Object a(Object value) {
        List items = this.items;
        Void nothing = (Void) value;
        return Observable.just(items);
    }

    public FavoriteListValue(List items) {
        this.items = items;
    }
}
