package reactive;

import rx.Subscription;

/** Handle of a running request, given to a callback when it starts: dispose() cancels it. */
public interface Disposable {

    void dispose();

    boolean isDisposed();

    static Disposable of(final Subscription subscription) {
        return new Disposable() {
            @Override
            public void dispose() {
                subscription.unsubscribe();
            }

            @Override
            public boolean isDisposed() {
                return subscription.isUnsubscribed();
            }
        };
    }
}
