/*
 * Shared Func1 instance whose call ignores its input and always throws a RuntimeException carrying
 * no message or cause.
 */
package app.cloud.community;

public final class ThrowingErrorMapperO<T, R> implements rx.functions.Func1 {
    public static final ThrowingErrorMapperO INSTANCE = new ThrowingErrorMapperO();

    @Override
    public Object call(Object tt) {

        throw new RuntimeException();
    }
}
