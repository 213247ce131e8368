package g0;

import java.util.concurrent.Callable;

import g0.e0.b;
import g0.e0.n;

/**
 * Obfuscated name of rx.Single (RxJava 1.3.8). A real rx.Single; the obfuscated members hand on to the
 * real operators and wrap their result back into a {@code w_2}.
 */
public class w_2<T> extends rx.Single<T> {
    /** onSubscribe */
    public final rx.Single.OnSubscribe<T> a_5;

    public w_2(rx.Single.OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
        a_5 = onSubscribe;
    }

    /** Wraps a real rx.Single. */
    public static <T> w_2<T> of(rx.Single<T> single) {
        if (single instanceof w_2) return (w_2<T>) single;
        return new w_2<T>(subscriber -> single.subscribe(subscriber));
    }

    /** error */
    public static <T> w_2<T> a(Throwable error) {
        return of(rx.Single.<T>error(error));
    }

    /** fromCallable */
    public static <T> w_2<T> a(Callable<? extends T> callable) {
        return of(rx.Single.<T>fromCallable(callable));
    }

    /** map */
    public final <R> w_2<R> b(n<? super T, ? extends R> mapper) {
        return of(map(mapper));
    }

    /** doOnSuccess (a plain Kotlin lambda goes to the map/flatMap overload instead) */
    @kotlin.internal.LowPriorityInOverloadResolution
    public final w_2<T> b(b<? super T> action) {
        return of(doOnSuccess(action));
    }

    /** flatMap */
    public final <R> w_2<R> a(n<? super T, ? extends rx.Single<? extends R>> mapper) {
        return of(flatMap(mapper));
    }

    /** doOnError (a plain Kotlin lambda goes to the map/flatMap overload instead) */
    @kotlin.internal.LowPriorityInOverloadResolution
    public final w_2<T> a(b<Throwable> action) {
        return of(doOnError(action));
    }

    /** retry */
    public final w_2<T> a(long count) {
        return of(retry(count));
    }

    /** toObservable */
    public final o<T> a() {
        return o.of(toObservable());
    }

    /** onErrorReturn */
    public final w_2<T> d(n<Throwable, ? extends T> resume) {
        return of(onErrorReturn(resume));
    }

    /** subscribe */
    public final rx.Subscription a(rx.Subscriber<? super T> subscriber) {
        return subscribe(subscriber);
    }

    /** subscribe (the internal form that takes a SafeSubscriber) */
    public final rx.Subscription a(rx.Subscriber<? super T> subscriber, boolean unused) {
        return subscribe(subscriber);
    }

    /** subscribe */
    public final rx.Subscription a(rx.SingleSubscriber<? super T> subscriber) {
        return subscribe(subscriber);
    }
}
