package flow;

/**
 * The stream CategoryApi returns: an rx.Observable that the Retrofit call adapter builds
 * through this constructor.
 */
public class FavoriteListFlow<T> extends rx.Observable<T> {
    public FavoriteListFlow(rx.Observable.OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }
}
