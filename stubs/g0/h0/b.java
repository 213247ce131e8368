package g0.h0;

/** Obfuscated name of rx.observers.SafeSubscriber (RxJava 1.3.8). */
public class b<T> extends rx.observers.SafeSubscriber<T> {
    public b(rx.Subscriber<? super T> actual) {
        super(actual);
    }
}
