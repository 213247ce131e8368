package g0.f0.a;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Obfuscated name of rx.internal.operators.OperatorPublish (RxJava 1.3.8, private constructor):
 * {@code new j0(onSubscribe, source, ref)} = {@code source.publish()}, handing on to the public operator.
 */
public final class j0<T> extends rx.observables.ConnectableObservable<T> {
    private final rx.observables.ConnectableObservable<T> published;

    public j0(i0<T> onSubscribe, rx.Observable<? extends T> source, AtomicReference<?> reference) {
        this(source.<T>map(value -> value).publish());
    }

    private j0(rx.observables.ConnectableObservable<T> published) {
        super(subscriber -> published.unsafeSubscribe(subscriber));
        this.published = published;
    }

    @Override
    public void connect(rx.functions.Action1<? super rx.Subscription> connection) {
        published.connect(connection);
    }
}
