package g0.f0.a;

/** Obfuscated name of rx.internal.operators.SingleDoOnSubscribe (RxJava 1.3.8, final): Single's doOnSubscribe. */
public final class r0<T> implements rx.Single.OnSubscribe<T> {
    private final rx.internal.operators.SingleDoOnSubscribe<T> real;

    public r0(rx.Single.OnSubscribe<T> source, rx.functions.Action0 onSubscribe) {
        real = new rx.internal.operators.SingleDoOnSubscribe<>(source, onSubscribe);
    }

    @Override
    public void call(rx.SingleSubscriber<? super T> subscriber) {
        real.call(subscriber);
    }
}
