package d.a.a.f.lazy;

import kotlin.jvm.functions.Function1;

/**
 * Holds a value built on first use from an argument, using double-checked locking so concurrent
 * callers share one instance; later calls ignore their argument.
 */
public class Lazy<T, A> {

    public volatile T value;

    public Function1<? super A, ? extends T> initializer;

    public Lazy(Function1<? super A, ? extends T> initializer) {
        this.initializer = initializer;
    }

    public final T get(A a) {
        T value = this.value;
        if (value != null) {
            return value;
        } else synchronized (this) {
            // Read again under the lock, as another thread may have built the value in the
            // meantime.
            value = this.value;
            if (value == null) {
                value = initializer.invoke(a);
                this.value = value;
                // the creator is only needed for the first call
                initializer = null;
            }
            return value;
        }
    }
}
