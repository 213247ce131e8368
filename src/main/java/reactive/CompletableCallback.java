package reactive;

import rx.CompletableSubscriber;
import rx.Subscription;

/**
 * Callback of a request without a result (delete, like, close): onSubscribe when it starts,
 * then onComplete or onError. It subscribes to a Completable as a CompletableSubscriber.
 */
public interface CompletableCallback extends CompletableSubscriber {

    void onSubscribe(Disposable disposable);

    void onComplete();

    @Override
    default void onSubscribe(Subscription subscription) {
        onSubscribe(Disposable.of(subscription));
    }

    @Override
    default void onCompleted() {
        onComplete();
    }
}
