package app.cloud.community;

/**
 * Shared INSTANCE whose a(...) ignores its argument and always throws a RuntimeException.
 */
public final class ThrowingErrorMapperE<T, R> implements g0.e0.n {
    public static final ThrowingErrorMapperE INSTANCE = new ThrowingErrorMapperE();

    @Override
    public Object a(Object throwable) {

        throw new RuntimeException();
    }
}
