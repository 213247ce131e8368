package g0;

/** rx.Observable under the obfuscated package (RxJava 1.3.8); same as {@link o}. */
public class Observable<T> extends o<T> {
    public Observable(rx.Observable.OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }
}
