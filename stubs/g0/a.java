package g0;

/**
 * Obfuscated name of rx.Emitter (RxJava 1.3.8): {@code a(T)} = onNext, {@code a(Throwable)} = onError;
 * {@code a.a_2} = BackpressureMode, {@code a.b} = Cancellable.
 */
public interface a<T> extends rx.Emitter<T> {
    /** onNext */
    default void a(T value) {
        onNext(value);
    }

    /** onError */
    default void a(Throwable error) {
        onError(error);
    }

    /** rx.Emitter.BackpressureMode */
    enum a_2 {
        NONE(rx.Emitter.BackpressureMode.NONE),
        ERROR(rx.Emitter.BackpressureMode.ERROR),
        BUFFER(rx.Emitter.BackpressureMode.BUFFER),
        DROP(rx.Emitter.BackpressureMode.DROP),
        LATEST(rx.Emitter.BackpressureMode.LATEST);

        public final rx.Emitter.BackpressureMode real;

        a_2(rx.Emitter.BackpressureMode real) {
            this.real = real;
        }
    }

    /** rx.functions.Cancellable */
    interface b extends rx.functions.Cancellable {
    }
}
