/*
 * Despite its name, this Dagger factory returns a new ChatGroupLoader on each get(), built from
 * the thread pool that executorProvider supplies and the ChatGroupSource that taskSourceProvider
 * supplies.
 */
package app.contacts.di;

import app.group.source.ChatGroupLoader;
import app.group.source.ChatGroupSource;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactsTaskFactory implements Factory {

    public final ContactsModule module;
    public final Provider<ThreadPoolExecutor> executorProvider;
    public final Provider<ChatGroupSource> taskSourceProvider;

    public ContactsTaskFactory(
            ContactsModule module,
            Provider<ThreadPoolExecutor> executorProvider,
            Provider<ChatGroupSource> taskSourceProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.taskSourceProvider = taskSourceProvider;
    }

    @Override
    public Object get() {
        ThreadPoolExecutor executor = executorProvider.get();
        ChatGroupSource groupSource = taskSourceProvider.get();
        // Each call pulls both dependencies again, so a loader shares its executor with other
        // loaders only if that provider returns a shared pool.
        ChatGroupLoader loader = new ChatGroupLoader(executor, groupSource);
        // The loader has just been created with new, so this check never throws.
        Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }
}
