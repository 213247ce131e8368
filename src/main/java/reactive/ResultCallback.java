package reactive;

import g0.a0_2;

/**
 * Callback of one result: onSuccess with the value, or onError with the failure. It is a
 * subscriber of a Single (a0_2), so the use cases can execute with it.
 */
public abstract class ResultCallback<T> extends a0_2<T> {

    @Override
    public abstract void onSuccess(T value);

    @Override
    public abstract void onError(Throwable error);

    @Override
    public final void a(T value) {
        onSuccess(value);
    }

    @Override
    public final void a(Throwable error) {
        onError(error);
    }
}
