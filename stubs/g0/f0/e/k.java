package g0.f0.e;

import g0.w_2;

/** Obfuscated name of rx.internal.util.ScalarSynchronousSingle (RxJava 1.3.8): {@code new k(v)} = Single.just(v). */
public class k<T> extends w_2<T> {
    public final T value;

    public k(T value) {
        super(subscriber -> subscriber.onSuccess(value));
        this.value = value;
    }
}
