package g0.e0;

/** Obfuscated name of rx.functions.Func1 (RxJava 1.3.8): the app implements {@code a}, rx calls {@code call}. */
public interface n<T, R> extends rx.functions.Func1<T, R> {
    R a(T t);

    @Override
    default R call(T t) {
        return a(t);
    }
}
