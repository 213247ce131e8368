/*
 * A Dagger factory that takes the cloud ChatGroupRepository from its provider and wraps it in a
 * group-data ChatGroupRepository, pulling from the provider again on every get() call.
 */
package app.contacts.di;

import app.group.data.ChatGroupRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Despite the name, get() returns a new ChatGroupRepository per call, built from the
 * app.data.cloud.ChatGroupRepository that userProvider supplies.
 */
public final class ContactsMapperFactory implements Factory {

    public final ContactsModule module;
    public final Provider<app.data.cloud.ChatGroupRepository> userProvider;

    public ContactsMapperFactory(ContactsModule module, Provider<app.data.cloud.ChatGroupRepository> userProvider) {
        this.module = module;
        this.userProvider = userProvider;
    }

    @Override
    public Object get() {
        app.data.cloud.ChatGroupRepository userRepository = userProvider.get();
        ChatGroupRepository repository = new ChatGroupRepository(userRepository);
        // checkNotNull would throw with this message only on null; a value just built with new is
        // never null, so this check always passes.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
