package base.usecase;

import java.util.concurrent.ThreadPoolExecutor;

import app.base.usecase.CallbackUseCase;

import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the review tasks: {@link #createRequest()} makes the request, which runs on the executor and answers
 * on the main thread.
 */
public abstract class AsyncUseCase<T> {
    public final ThreadPoolExecutor executor;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public AsyncUseCase(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    public abstract rx.Single<T> createRequest();

    public void execute(rx.SingleSubscriber<T> subscriber) {
        subscriptions.add(createRequest().subscribeOn(Schedulers.from(executor))
                .observeOn(CallbackUseCase.mainThread()).subscribe(subscriber));
    }

    public void dispose() {
        subscriptions.clear();
    }
}
