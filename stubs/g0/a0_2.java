package g0;

/**
 * Obfuscated name of rx.SingleSubscriber (RxJava 1.3.8). The app overrides {@code a(T)} (onSuccess) and
 * {@code a(Throwable)} (onError); rx calls the real names, which hand on to them.
 */
public abstract class a0_2<T> extends rx.SingleSubscriber<T> {
    public abstract void a(T value);

    public abstract void a(Throwable error);

    @Override
    public void onSuccess(T value) {
        a(value);
    }

    @Override
    public void onError(Throwable error) {
        a(error);
    }
}
