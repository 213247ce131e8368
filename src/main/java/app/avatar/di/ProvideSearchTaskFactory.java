/*
 * Dependency-injection factory that builds a new AddressSearchTask from a ThreadPoolExecutor and
 * an AddressSearch source on every get. AvatarSearchServiceImpl later reaches into this task's
 * addressSearch field to answer findAddresses.
 */
package app.avatar.di;

import app.avatar.search.api.AddressSearch;
import app.avatar.search.api.AddressSearchTask;

import dagger.internal.Factory;

import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideSearchTaskFactory implements Factory {
    public final AppModule module;
    public final Provider<ThreadPoolExecutor> executorProvider;
    public final Provider<AddressSearch> sourceProvider;

    public ProvideSearchTaskFactory(AppModule module, Provider<ThreadPoolExecutor> executorProvider, Provider<AddressSearch> sourceProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        // Executor and source are obtained before the module check, so both providers run even
        // when get then throws.
        ThreadPoolExecutor executor = this.executorProvider.get();
        AddressSearch source = this.sourceProvider.get();
        // A null module makes every get throw NullPointerException.
        if (module == null) {
            throw null;
        }
        AddressSearchTask addressSearchTask = new AddressSearchTask(executor, source);
        // Cannot throw here, since the task was just created with new.
        Preconditions.checkNotNull(addressSearchTask, "Cannot return null from a non-@Nullable @Provides method");
        return addressSearchTask;
    }
}
