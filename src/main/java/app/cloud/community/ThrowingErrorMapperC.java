package app.cloud.community;

/**
 * Shared INSTANCE whose a(...) ignores its argument and always throws a RuntimeException.
 */
public final class ThrowingErrorMapperC<T, R> implements g0.e0.n {
    public static final ThrowingErrorMapperC INSTANCE = new ThrowingErrorMapperC();

    @Override
    public Object a(Object throwable) {

        throw new RuntimeException();
    }
}
