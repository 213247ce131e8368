package app.cloud.community;

/**
 * Shared INSTANCE whose a(...) ignores its argument and always throws a RuntimeException.
 */
public final class ThrowingErrorMapperO<T, R> implements g0.e0.n {
    public static final ThrowingErrorMapperO INSTANCE = new ThrowingErrorMapperO();

    @Override
    public Object a(Object tt) {

        throw new RuntimeException();
    }
}
