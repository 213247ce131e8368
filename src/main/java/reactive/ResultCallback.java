package reactive;

import rx.SingleSubscriber;

/**
 * Callback of one result: onSuccess with the value, or onError with the failure. It is a
 * subscriber of a Single (SingleSubscriber), so the use cases can execute with it.
 */
public abstract class ResultCallback<T> extends SingleSubscriber<T> {

    @Override
    public abstract void onSuccess(T value);

    @Override
    public abstract void onError(Throwable error);
}
