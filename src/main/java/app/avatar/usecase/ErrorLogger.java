package app.avatar.usecase;

/**
 * Stateless singleton; input must be a Throwable or the cast throws.
 */
public final class ErrorLogger<T> implements g0.e0.b {
    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    @Override
    public void a(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
