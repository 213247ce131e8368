package g0;

/**
 * Obfuscated name of rx.Subscriber (RxJava 1.3.8). The app overrides {@code a(T)} (onNext),
 * {@code a(Throwable)} (onError) and {@code a()} (onCompleted); rx calls the real names.
 */
public abstract class b0_2<T> extends rx.Subscriber<T> {
    public b0_2() {
    }

    public b0_2(rx.Subscriber<?> subscriber) {
        super(subscriber);
    }

    public abstract void a(T value);

    public abstract void a(Throwable error);

    public abstract void a();

    @Override
    public void onNext(T value) {
        a(value);
    }

    @Override
    public void onError(Throwable error) {
        a(error);
    }

    @Override
    public void onCompleted() {
        a();
    }
}
