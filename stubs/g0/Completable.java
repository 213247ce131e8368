package g0;

/** rx.Completable under the obfuscated package (RxJava 1.3.8); same as {@link c}. */
public class Completable extends c {
    public Completable(rx.Completable.OnSubscribe onSubscribe) {
        super(onSubscribe);
    }

    public static Completable fromAction(rx.functions.Action0 action) {
        rx.Completable real = rx.Completable.fromAction(action);
        return new Completable(subscriber -> real.unsafeSubscribe(subscriber));
    }
}
