package reactive;

import rx.Subscriber;

/**
 * Subscriber that the use cases execute with. Callers override either the stream callbacks
 * (onNext, onCompleted) or the result callbacks (onSuccess, onComplete): each value goes to
 * onSuccess and the end of the stream to onComplete unless onNext/onCompleted are overridden.
 */
public abstract class ActionObserver<T> extends Subscriber<T> {

    @Override
    public void onNext(T value) {
        onSuccess(value);
    }

    @Override
    public void onCompleted() {
        onComplete();
    }

    public void onSuccess(T value) {
    }

    public void onComplete() {
    }
}
