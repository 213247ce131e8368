package app.cloud.comment;

/**
 * Shared instance whose a(...) ignores its argument and always throws a RuntimeException.
 */
public final class ThrowingErrorMapper implements g0.e0.n {
    public static final ThrowingErrorMapper INSTANCE = new ThrowingErrorMapper();

    @Override
    public final Object a(Object throwable) {

        throw new RuntimeException();
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private ThrowingErrorMapper() {}
}
