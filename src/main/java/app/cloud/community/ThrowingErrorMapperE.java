/*
 * Like ThrowingErrorMapperC, its call drops the argument and always throws a bare RuntimeException
 * with no message.
 */
package app.cloud.community;

public final class ThrowingErrorMapperE<T, R> implements rx.functions.Func1 {
    public static final ThrowingErrorMapperE INSTANCE = new ThrowingErrorMapperE();

    @Override
    public Object call(Object throwable) {

        throw new RuntimeException();
    }
}
