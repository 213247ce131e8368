package g0.e0;

/** Obfuscated name of rx.functions.Action1 (RxJava 1.3.8): the app implements {@code a}, rx calls {@code call}. */
public interface b<T> extends rx.functions.Action1<T> {
    void a(T t);

    @Override
    default void call(T t) {
        a(t);
    }
}
