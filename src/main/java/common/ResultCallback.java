package common;

/**
 * Result of one review service call, handed to the use cases as their subscriber: {@code a(T)} gets the
 * result, {@code a(Throwable)} the error.
 */
public abstract class ResultCallback<T> extends rx.SingleSubscriber<T> {
}
