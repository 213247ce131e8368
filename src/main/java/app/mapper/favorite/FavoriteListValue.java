/*
 * An RxJava Func1 that discards its argument and returns a new Observable that emits the list
 * captured in the constructor.
 */
package app.mapper.favorite;

import rx.functions.Func1;
import rx.Observable;

import java.util.List;

public final class FavoriteListValue implements Func1 {
    private final List items;

    @Override
    public final Object call(Object value) {
        List items = this.items;
        // Any argument other than null or a Void makes this cast throw ClassCastException.
        Void nothing = (Void) value;
        return Observable.just(items);
    }

    public FavoriteListValue(List items) {
        this.items = items;
    }
}
