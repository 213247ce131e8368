package app.cloud.community;

/**
 * Shared INSTANCE whose a(...) ignores its argument and always throws a RuntimeException.
 */
public final class ThrowingErrorMapperK<T, R> implements g0.e0.n {
    public static final ThrowingErrorMapperK INSTANCE = new ThrowingErrorMapperK();

    @Override
    public Object a(Object t) {

        throw new RuntimeException();
    }
}
