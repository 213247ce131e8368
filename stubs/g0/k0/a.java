package g0.k0;

/** Obfuscated name of rx.singles.BlockingSingle (RxJava 1.3.8, private constructor): {@code a()} = value(). */
public final class a<T> {
    private final rx.singles.BlockingSingle<T> real;

    public a(rx.Single<? extends T> single) {
        real = rx.singles.BlockingSingle.from(single);
    }

    /** value */
    public T a() {
        return real.value();
    }
}
