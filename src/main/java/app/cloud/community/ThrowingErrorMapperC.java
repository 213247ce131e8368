/*
 * Singleton Func1 whose call ignores its argument and always throws a new RuntimeException without
 * message or cause.
 */
package app.cloud.community;

public final class ThrowingErrorMapperC<T, R> implements rx.functions.Func1 {
    public static final ThrowingErrorMapperC INSTANCE = new ThrowingErrorMapperC();

    @Override
    public Object call(Object throwable) {

        throw new RuntimeException();
    }
}
