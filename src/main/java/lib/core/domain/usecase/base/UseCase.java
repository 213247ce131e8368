package lib.core.domain.usecase.base;

import java.util.concurrent.ThreadPoolExecutor;

import app.base.usecase.CallbackUseCase;

import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the review use cases: {@link #buildUseCaseObservable()} makes the request, which runs on the
 * executor and answers on the main thread.
 */
public abstract class UseCase<T> {
    public final ThreadPoolExecutor executor;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public UseCase(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    public abstract rx.Single<T> buildUseCaseObservable();

    public void execute(rx.SingleSubscriber<T> subscriber) {
        subscriptions.add(buildUseCaseObservable().subscribeOn(Schedulers.from(executor))
                .observeOn(CallbackUseCase.mainThread()).subscribe(subscriber));
    }

    public void dispose() {
        subscriptions.clear();
    }
}
