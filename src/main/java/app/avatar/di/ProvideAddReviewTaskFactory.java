/*
 * Dependency-injection factory that builds a new EventAvatarSearchTask on every get, from a thread
 * pool executor, an AvatarUtil source and an AvatarSearchGateway. The three providers are asked
 * first, then the module is checked, then the task is constructed from the three values.
 */
package app.avatar.di;

import app.avatar.search.api.AvatarSearchGateway;
import app.avatar.search.api.EventAvatarSearchTask;

import dagger.internal.Factory;

import app.data.util.AvatarUtil;

import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideAddReviewTaskFactory implements Factory {
    public final AppModule module;
    public final Provider<ThreadPoolExecutor> executorProvider;
    public final Provider<AvatarUtil> sourceProvider;
    public final Provider<AvatarSearchGateway> serviceProvider;

    public ProvideAddReviewTaskFactory(AppModule module, Provider<ThreadPoolExecutor> executorProvider, Provider<AvatarUtil> sourceProvider, Provider<AvatarSearchGateway> serviceProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.sourceProvider = sourceProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        // The providers are called before the module check, so their get runs even when the call
        // then fails on a null module.
        ThreadPoolExecutor executor = this.executorProvider.get();
        AvatarUtil source = this.sourceProvider.get();
        AvatarSearchGateway service = this.serviceProvider.get();
        // throw null raises a NullPointerException, so a factory built with a null module fails on
        // every get.
        if (module == null) {
            throw null;
        }
        EventAvatarSearchTask eventAvatarSearchTask = new EventAvatarSearchTask(executor, source, service);
        // A freshly constructed object is never null, so this check passes the task through
        // unchanged.
        Preconditions.checkNotNull(eventAvatarSearchTask, "Cannot return null from a non-@Nullable @Provides method");
        return eventAvatarSearchTask;
    }
}
