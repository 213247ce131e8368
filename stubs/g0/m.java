package g0;

/**
 * Obfuscated name of rx.CompletableSubscriber (RxJava 1.3.8). The app implements {@code a()} (onCompleted),
 * {@code a(Throwable)} (onError) and {@code a(c0_2)} (onSubscribe); rx calls the real names.
 */
public interface m extends rx.CompletableSubscriber {
    void a();

    void a(Throwable error);

    void a(c0_2 subscription);

    @Override
    default void onCompleted() {
        a();
    }

    @Override
    default void onError(Throwable error) {
        a(error);
    }

    @Override
    default void onSubscribe(rx.Subscription d) {
        a(c0_2.of(d));
    }
}
