package g0.f0.a;

/** Obfuscated name of rx.internal.operators.OnSubscribeLift (RxJava 1.3.8, final): {@code o.a(new m(src, op))} = lift. */
public final class m<T, R> extends g0.o.OnSubscribeBase<R> {
    private final rx.internal.operators.OnSubscribeLift<T, R> real;

    public m(rx.Observable.OnSubscribe<T> parent, rx.Observable.Operator<? extends R, ? super T> operator) {
        real = new rx.internal.operators.OnSubscribeLift<>(parent, operator);
    }

    @Override
    public void call(rx.Subscriber<? super R> subscriber) {
        real.call(subscriber);
    }
}
