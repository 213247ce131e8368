package g0.f0.a;

/** Obfuscated name of rx.internal.operators.OnSubscribeRefCount (RxJava 1.3.8, final): refCount(). */
public final class w_2<T> extends g0.o.OnSubscribeBase<T> {
    private final rx.internal.operators.OnSubscribeRefCount<T> real;

    public w_2(rx.observables.ConnectableObservable<? extends T> source) {
        real = new rx.internal.operators.OnSubscribeRefCount<>(source);
    }

    @Override
    public void call(rx.Subscriber<? super T> subscriber) {
        real.call(subscriber);
    }
}
