/*
 * An RxJava Func1 that ignores its argument and returns an Observable emitting the list given at
 * construction, the same list on every call.
 */
package app.mapper.favorite;

import rx.functions.Func1;
import rx.Observable;

import java.util.List;

public final class FavoriteListSupplier implements Func1 {
    private final List items;

    @Override
    public final Object call(Object value) {
        List items = this.items;
        // The cast throws ClassCastException for any argument that is not null or a Void, so
        // callers must pass null.
        Void nothing = (Void) value;
        return Observable.just(items);
    }

    public FavoriteListSupplier(List items) {
        this.items = items;
    }
}
