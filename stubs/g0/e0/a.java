package g0.e0;

/** Obfuscated name of rx.functions.Action0 (RxJava 1.3.8): the app implements {@code a}, rx calls {@code call}. */
public interface a extends rx.functions.Action0 {
    void a();

    @Override
    default void call() {
        a();
    }
}
