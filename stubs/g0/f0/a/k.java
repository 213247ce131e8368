package g0.f0.a;

/**
 * Obfuscated name of rx.internal.operators.OnSubscribeCreate (RxJava 1.3.8): {@code o.a(new k(action, mode))}
 * = {@code Observable.create(action, mode)}. The emitter handed to the action is a {@link k.a}, whose
 * field {@code f} sets the emitter's resource (the code reaches into it as into the real BaseEmitter).
 */
public final class k<T> extends g0.o.OnSubscribeBase<T> {
    private final rx.Observable<T> real;

    public k(rx.functions.Action1<g0.a<T>> action, g0.a.a_2 mode) {
        real = rx.Observable.create(emitter -> action.call(new a<>(emitter)), mode.real);
    }

    @Override
    public void call(rx.Subscriber<? super T> subscriber) {
        real.unsafeSubscribe(subscriber);
    }

    /** OnSubscribeCreate.BaseEmitter: hands on to the real emitter. */
    public static final class a<T> implements g0.a<T> {
        private final rx.Emitter<T> emitter;
        /** serial: {@code f.a(subscription)} = set the emitter's resource */
        public final e f;

        a(rx.Emitter<T> emitter) {
            this.emitter = emitter;
            this.f = new e(emitter);
        }

        @Override
        public void onNext(T value) {
            emitter.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            emitter.onError(error);
        }

        @Override
        public void onCompleted() {
            emitter.onCompleted();
        }

        @Override
        public void setSubscription(rx.Subscription subscription) {
            emitter.setSubscription(subscription);
        }

        @Override
        public void setCancellation(rx.functions.Cancellable cancellable) {
            emitter.setCancellation(cancellable);
        }

        @Override
        public long requested() {
            return emitter.requested();
        }
    }

    /** rx.internal.subscriptions.CancellableSubscription (final): unsubscribing calls the cancellable. */
    public static final class c implements rx.Subscription {
        private final rx.internal.subscriptions.CancellableSubscription real;

        public c(rx.functions.Cancellable cancellable) {
            real = new rx.internal.subscriptions.CancellableSubscription(cancellable);
        }

        @Override
        public void unsubscribe() {
            real.unsubscribe();
        }

        @Override
        public boolean isUnsubscribed() {
            return real.isUnsubscribed();
        }
    }

    /** The emitter's SequentialSubscription: {@code a(s)} = update. */
    public static final class e {
        private final rx.Emitter<?> emitter;

        e(rx.Emitter<?> emitter) {
            this.emitter = emitter;
        }

        public void a(rx.Subscription subscription) {
            emitter.setSubscription(subscription);
        }
    }
}
