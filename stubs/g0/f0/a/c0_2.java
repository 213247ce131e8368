package g0.f0.a;

/** Obfuscated name of rx.internal.operators.OperatorDoOnSubscribe (RxJava 1.3.8): the operator of doOnSubscribe. */
public class c0_2<T> extends rx.internal.operators.OperatorDoOnSubscribe<T> {
    public c0_2(rx.functions.Action0 onSubscribe) {
        super(onSubscribe);
    }
}
