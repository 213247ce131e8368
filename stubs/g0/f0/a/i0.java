package g0.f0.a;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Obfuscated name of OperatorPublish's inner OnSubscribe (RxJava 1.3.8, private). Only passed on to
 * {@link j0}, which publishes through the public {@code Observable.publish()}; it keeps the shared reference.
 */
public final class i0<T> {
    public final AtomicReference<?> reference;

    public i0(AtomicReference<?> reference) {
        this.reference = reference;
    }
}
