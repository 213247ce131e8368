package g0.f0.e;

import g0.o;

/** Obfuscated name of rx.internal.util.ScalarSynchronousObservable (RxJava 1.3.8): {@code new i(v)} = Observable.just(v). */
public class i<T> extends o<T> {
    public final T value;

    public i(T value) {
        super(subscriber -> rx.Observable.just(value).unsafeSubscribe(subscriber));
        this.value = value;
    }
}
