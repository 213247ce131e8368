/*
 * Produces a new JoinEventUseCase per get() call, wired with the ThreadPoolExecutor and
 * app.event.usecase.EventRepository currently supplied by its providers. Whether those two are
 * shared instances depends on the providers, not on this class.
 */
package app.di.factories;

import app.event.usecase.EventRepository;
import app.event.usecase.JoinEventUseCase;
import dagger.internal.Factory;

import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ExecutorCodecFactory implements Factory<Object> {
    public final ServiceModule module;
    public final Provider<ThreadPoolExecutor> executor;
    public final Provider<EventRepository> policy;

    public ExecutorCodecFactory(ServiceModule module, Provider<ThreadPoolExecutor> executor, Provider<EventRepository> policy){
        this.module = module;
        this.executor = executor;
        this.policy = policy;
    }

    @Override
    public Object get() {
        // The module is copied to a local but checked only after both providers run, so provider
        // work happens even when the module is null.
        ServiceModule module = this.module;
        ThreadPoolExecutor executor = this.executor.get();
        EventRepository policy = this.policy.get();
        // A missing module fails with a NullPointerException.
        if (module == null) {
            throw null;
        }
        JoinEventUseCase useCase = new JoinEventUseCase(executor, policy);
        // A new expression cannot be null, so this check always passes.
        Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }
}
