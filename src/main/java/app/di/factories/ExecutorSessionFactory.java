/*
 * Builds an EventDetails from three providers on each get() call: a ThreadPoolExecutor, an
 * app.event.usecase.UserRepository and an app.event.usecase.EventRepository, passed to the
 * constructor in that order. Of the executor factories, it is the only one with a third
 * dependency.
 */
package app.di.factories;

import app.event.usecase.EventDetails;
import app.event.usecase.EventRepository;
import app.event.usecase.UserRepository;
import dagger.internal.Factory;

import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ExecutorSessionFactory implements Factory<Object> {
    public final ServiceModule module;
    public final Provider<ThreadPoolExecutor> executor;
    /**
     * The user repository is resolved between the executor and the event repository, in the same
     * position it takes among the constructor arguments.
     */
    public final Provider<UserRepository> store;
    public final Provider<EventRepository> policy;

    public ExecutorSessionFactory(ServiceModule module, Provider<ThreadPoolExecutor> executor, Provider<UserRepository> store, Provider<EventRepository> policy){
        this.module = module;
        this.executor = executor;
        this.store = store;
        this.policy = policy;
    }

    @Override
    public Object get() {
        ServiceModule module = this.module;
        // All three providers run in field order before the module check. If one throws, those
        // after it are not called and no EventDetails is built.
        ThreadPoolExecutor executor = this.executor.get();
        UserRepository store = this.store.get();
        EventRepository policy = this.policy.get();
        // A missing module fails with a NullPointerException.
        if (module == null) {
            throw null;
        }
        EventDetails eventDetails = new EventDetails(executor, store, policy);
        Preconditions.checkNotNull(eventDetails, "Cannot return null from a non-@Nullable @Provides method");
        return eventDetails;
    }
}
