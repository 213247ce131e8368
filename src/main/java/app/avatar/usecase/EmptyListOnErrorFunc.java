/*
 * Error fallback: prints the throwable's stack trace and returns an Observable of a new, empty
 * list in place of the failure.
 */
package app.avatar.usecase;

import java.util.ArrayList;

public final class EmptyListOnErrorFunc<T, R> implements rx.functions.Func1 {
    public static final EmptyListOnErrorFunc INSTANCE = new EmptyListOnErrorFunc<>();

    @Override
    public Object call(Object o) {
        ((Throwable) o).printStackTrace();
        ArrayList list = new ArrayList<>();
        return rx.Observable.just(list);
    }
}
