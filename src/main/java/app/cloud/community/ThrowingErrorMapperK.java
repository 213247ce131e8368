/*
 * Func1 singleton whose call always throws a new RuntimeException, keeping nothing of the value it
 * receives.
 */
package app.cloud.community;

public final class ThrowingErrorMapperK<T, R> implements rx.functions.Func1 {
    public static final ThrowingErrorMapperK INSTANCE = new ThrowingErrorMapperK();

    @Override
    public Object call(Object t) {

        throw new RuntimeException();
    }
}
