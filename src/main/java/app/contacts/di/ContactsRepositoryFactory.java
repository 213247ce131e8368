/*
 * Despite its name, this Dagger factory returns a new FavoriteLoader on each get(), pairing the
 * thread pool from executorProvider with the FavoriteSource from sourceProvider.
 */
package app.contacts.di;

import app.group.source.FavoriteLoader;
import app.group.source.FavoriteSource;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactsRepositoryFactory implements Factory {

    public final ContactsModule module;
    public final Provider<ThreadPoolExecutor> executorProvider;
    public final Provider<FavoriteSource> sourceProvider;

    public ContactsRepositoryFactory(ContactsModule module, Provider<ThreadPoolExecutor> executorProvider, Provider<FavoriteSource> sourceProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public Object get() {
        ThreadPoolExecutor executor = executorProvider.get();
        FavoriteSource source = sourceProvider.get();
        // The executor comes first and the source second, the same order as in
        // ContactsTaskFactory.
        FavoriteLoader loader = new FavoriteLoader(executor, source);
        // checkNotNull only guards against a null from a provides method; a newly constructed
        // loader always passes.
        Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }
}
