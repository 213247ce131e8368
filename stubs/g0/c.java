package g0;

/**
 * Obfuscated name of rx.Completable (RxJava 1.3.8). A real rx.Completable; the obfuscated members hand on to
 * the real operators.
 */
public class c extends rx.Completable {
    public c(rx.Completable.OnSubscribe onSubscribe) {
        super(onSubscribe);
    }

    /** Wraps a real rx.Completable. */
    public static c of(rx.Completable completable) {
        if (completable instanceof c) return (c) completable;
        return new c(subscriber -> completable.unsafeSubscribe(subscriber));
    }

    /** fromObservable */
    public static c a(rx.Observable<?> observable) {
        return of(rx.Completable.fromObservable(observable));
    }

    /** doOnCompleted */
    public final c a(rx.functions.Action0 action) {
        return of(doOnCompleted(action));
    }

    /** toObservable */
    public final <T> o<T> a() {
        return o.of(this.<T>toObservable());
    }

    /** subscribe */
    public final void a(rx.CompletableSubscriber subscriber) {
        subscribe(subscriber);
    }
}
