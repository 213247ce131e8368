package app.core.usecase;

import java.util.concurrent.ThreadPoolExecutor;

import app.base.usecase.CallbackUseCase;

import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the tasks that answer once with a result: a subclass builds its Single in build() from the
 * request it stored in fields; execute runs it on the executor and answers on the main thread.
 */
public abstract class ResultUseCase<T> {
    public final ThreadPoolExecutor executor;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public ResultUseCase(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    public abstract rx.Single<T> build();

    public void execute(rx.SingleSubscriber<T> subscriber) {
        subscriptions.add(build().subscribeOn(Schedulers.from(executor))
                .observeOn(CallbackUseCase.mainThread()).subscribe(subscriber));
    }

    public void dispose() {
        subscriptions.clear();
    }
}
