package g0.g0;

/** Obfuscated name of rx.observables.BlockingObservable (RxJava 1.3.8, private constructor): {@code a()} = single(). */
public final class b<T> {
    private final rx.observables.BlockingObservable<T> real;

    public b(rx.Observable<? extends T> observable) {
        real = rx.observables.BlockingObservable.from(observable);
    }

    /** single */
    public T a() {
        return real.single();
    }
}
