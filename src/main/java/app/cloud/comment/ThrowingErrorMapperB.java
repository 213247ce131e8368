package app.cloud.comment;

/**
 * Shared instance whose a(...) ignores its argument and always throws a RuntimeException.
 */
public final class ThrowingErrorMapperB implements g0.e0.n {
    public static final ThrowingErrorMapperB INSTANCE = new ThrowingErrorMapperB();

    @Override
    public final Object a(Object throwable) {

        throw new RuntimeException();
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private ThrowingErrorMapperB() {}
}
