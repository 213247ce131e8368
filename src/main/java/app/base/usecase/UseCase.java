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

    public abstract g0.o<T> buildStream();

    public g0.o<T> execute() {
        return g0.o.of(buildStream().subscribeOn(Schedulers.from(executor)));
    }

    public void execute(g0.b0_2<T> subscriber) {
        subscriptions.add(execute().observeOn(CallbackUseCase.mainThread()).subscribe(subscriber));
    }

    public void dispose() {
        subscriptions.clear();
    }
}
