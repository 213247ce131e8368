package usecase.base;

import java.util.concurrent.ThreadPoolExecutor;

import app.base.usecase.CallbackUseCase;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Base of the category tasks: {@link #buildUseCase()} makes the request, which runs on the executor
 * and answers the subscriber on the main thread; {@link #unsubscribe()} drops the answer of the
 * request still running.
 */
public abstract class ThreadPoolUseCase<T> {
    public final ThreadPoolExecutor executor;
    private Subscription subscription;

    public ThreadPoolUseCase(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    public abstract g0.w_2<? extends T> buildUseCase();

    @SuppressWarnings("unchecked")
    public void execute(g0.a0_2<?> subscriber) {
        unsubscribe();
        subscription = buildUseCase().subscribeOn(Schedulers.from(executor))
                .observeOn(CallbackUseCase.mainThread()).subscribe((rx.SingleSubscriber) subscriber);
    }

    public void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
