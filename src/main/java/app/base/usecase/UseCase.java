package app.base.usecase;

import java.util.concurrent.ThreadPoolExecutor;

import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the event use cases that stream: {@link #buildStream()} makes the stream, which runs on the given
 * executor.
 */
public abstract class UseCase<T> {
    public final ThreadPoolExecutor executor;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public UseCase(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    public abstract rx.Observable<T> buildStream();

    public rx.Observable<T> execute() {
        return buildStream().subscribeOn(Schedulers.from(executor));
    }

    public void execute(rx.Subscriber<T> subscriber) {
        subscriptions.add(execute().observeOn(CallbackUseCase.mainThread()).subscribe(subscriber));
    }

    public void dispose() {
        subscriptions.clear();
    }
}
