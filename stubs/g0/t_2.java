package g0;

/**
 * Obfuscated name of the subscriber {@code rx.Single.subscribe()} makes (RxJava 1.3.8): it ignores the value
 * and hands an error on to rx's error handling, as subscribe() does.
 */
public final class t_2<T> extends rx.Subscriber<T> {
    public final rx.Single<T> single;

    public t_2(rx.Single<T> single) {
        this.single = single;
    }

    @Override
    public void onNext(T value) {
    }

    @Override
    public void onError(Throwable error) {
        throw new rx.exceptions.OnErrorNotImplementedException(error);
    }

    @Override
    public void onCompleted() {
    }
}
