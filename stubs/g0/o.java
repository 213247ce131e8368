package g0;

import java.util.concurrent.Callable;

import g0.e0.b;
import g0.e0.n;

/**
 * Obfuscated name of rx.Observable (RxJava 1.3.8). A real rx.Observable; the obfuscated members hand on to
 * the real operators and wrap their result back into an {@code o}.
 */
public class o<T> extends rx.Observable<T> {
    /** onSubscribe */
    public final rx.Observable.OnSubscribe<T> c_3;

    public o(rx.Observable.OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
        c_3 = onSubscribe;
    }

    /** Wraps a real rx.Observable. */
    public static <T> o<T> of(rx.Observable<T> observable) {
        if (observable instanceof o) return (o<T>) observable;
        return new o<T>(subscriber -> observable.unsafeSubscribe(subscriber));
    }

    /** fromCallable */
    public static <T> o<T> a(Callable<? extends T> callable) {
        return of(rx.Observable.<T>fromCallable(callable));
    }

    /** unsafeCreate, for the obfuscated OnSubscribe classes (g0.f0.a.k, m, w_2) */
    public static <T> o<T> a(OnSubscribeBase<T> onSubscribe) {
        return new o<T>(onSubscribe);
    }

    /** map */
    public final <R> o<R> c(n<? super T, ? extends R> mapper) {
        return of(map(mapper));
    }

    /** flatMap */
    public final <R> o<R> b(n<? super T, ? extends rx.Observable<? extends R>> mapper) {
        return of(flatMap(mapper));
    }

    /** doOnNext (a plain Kotlin lambda goes to the map/flatMap overload instead) */
    @kotlin.internal.LowPriorityInOverloadResolution
    public final o<T> b(b<? super T> action) {
        return of(doOnNext(action));
    }

    /** doOnError (a plain Kotlin lambda goes to the map/flatMap overload instead) */
    @kotlin.internal.LowPriorityInOverloadResolution
    public final o<T> a(b<Throwable> action) {
        return of(doOnError(action));
    }

    /** retry */
    public final o<T> a(long count) {
        return of(retry(count));
    }

    /** subscribeOn */
    public final o<T> a(rx.Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }

    /** toSingle */
    public final w_2<T> c() {
        return w_2.of(toSingle());
    }

    /** first */
    public final o<T> b() {
        return of(first());
    }

    /** subscribe */
    public final rx.Subscription a(rx.Subscriber<? super T> subscriber) {
        return subscribe(subscriber);
    }

    /** subscribe (the internal form that takes a SafeSubscriber) */
    public final rx.Subscription a(rx.Subscriber<? super T> subscriber, boolean unused) {
        return subscribe(subscriber);
    }

    /**
     * Base of the obfuscated OnSubscribe classes that {@code o.a(..)} takes; an abstract class, so that a
     * lambda handed to {@code a(..)} goes to doOnError without clashing with this overload.
     */
    public abstract static class OnSubscribeBase<T> implements rx.Observable.OnSubscribe<T> {
    }
}
