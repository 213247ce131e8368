/*
 * Dependency-injection factory that builds a new DefaultAddressTask from a ThreadPoolExecutor and
 * an AvatarUtil source each time get is called, and fails with NullPointerException when the
 * module is null.
 */
package app.avatar.di;

import app.avatar.search.api.DefaultAddressTask;

import dagger.internal.Factory;

import app.data.util.AvatarUtil;

import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideAddressTaskFactory implements Factory {
    public final AppModule module;
    public final Provider<ThreadPoolExecutor> executorProvider;
    public final Provider<AvatarUtil> sourceProvider;

    public ProvideAddressTaskFactory(AppModule module, Provider<ThreadPoolExecutor> executorProvider, Provider<AvatarUtil> sourceProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        // Both providers are asked before the module check, so each yields an instance even when
        // the call ends in an exception.
        ThreadPoolExecutor executor = this.executorProvider.get();
        AvatarUtil source = this.sourceProvider.get();
        if (module == null) {
            throw null;
        }
        DefaultAddressTask defaultAddressTask = new DefaultAddressTask(executor, source);
        // A new expression never yields null, so this check never throws here.
        Preconditions.checkNotNull(defaultAddressTask, "Cannot return null from a non-@Nullable @Provides method");
        return defaultAddressTask;
    }
}
