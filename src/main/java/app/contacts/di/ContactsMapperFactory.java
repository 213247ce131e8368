package app.contacts.di;

import app.data.repository3.AccountRepository;
import app.group.data.ChatGroupRepository;

/**
 * Despite the name, get() returns a new ChatGroupRepository per call, built from the
 * AccountRepository that userProvider supplies.
 */
public final class ContactsMapperFactory implements u.b.b {

    public final ContactsModule module;
    public final y.a.a<AccountRepository> userProvider;

    public ContactsMapperFactory(ContactsModule module, y.a.a<AccountRepository> userProvider) {
        this.module = module;
        this.userProvider = userProvider;
    }

    @Override
    public Object get() {
        AccountRepository userRepository = userProvider.get();
        ChatGroupRepository repository = new ChatGroupRepository(userRepository);
        t.p.d.a.a.a(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
