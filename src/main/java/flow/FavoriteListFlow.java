package flow;

/**
 * The stream CategoryApi returns: an Observable ({@code g0.o}) that the Retrofit call adapter builds
 * through this constructor.
 */
public class FavoriteListFlow<T> extends g0.o<T> {
    public FavoriteListFlow(rx.Observable.OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }
}
