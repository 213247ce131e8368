/*
 * On each get() this factory builds a fresh MappingRepository over Contact and ContactEntity from
 * a ContactDao and two mappers taken from their providers. Unlike the raw factories beside it, it
 * implements Factory with a type argument, so get() returns the repository type and callers need
 * no cast. A null module raises NullPointerException, but only after the three providers have been
 * read.
 */
package app.di.local;

import app.mapping.ModelMapper;
import app.data.repository.MappingRepository;
import app.contacts.dao.ContactDao;
import app.contacts.entity.ContactEntity;
import dagger.internal.Factory;
import javax.inject.Provider;
import mobi.dalmetix.app.domain.models.Contact;
import dagger.internal.Preconditions;

public final class ContactRepositoryFactory implements Factory<MappingRepository<Contact, ContactEntity>> {
    public final AppModule module;
    public final Provider<ContactDao> contactDaoProvider;
    public final Provider<ModelMapper<ContactEntity, Contact>> contactConverterProvider;
    public final Provider<ModelMapper<Contact, ContactEntity>> entityConverterProvider;

    public ContactRepositoryFactory(final AppModule module, final Provider<ContactDao> contactDaoProvider, final Provider<ModelMapper<ContactEntity, Contact>> contactConverterProvider, final Provider<ModelMapper<Contact, ContactEntity>> entityConverterProvider) {
        this.module = module;
        this.contactDaoProvider = contactDaoProvider;
        this.contactConverterProvider = contactConverterProvider;
        this.entityConverterProvider = entityConverterProvider;
    }

    @Override
    public MappingRepository<Contact, ContactEntity> get() {
        ContactDao contactDao = contactDaoProvider.get();
        // contactConverter turns ContactEntity into Contact and entityConverter does the reverse;
        // each name follows the output type of its mapper.
        ModelMapper<ContactEntity, Contact> contactConverter = contactConverterProvider.get();
        ModelMapper<Contact, ContactEntity> entityConverter = entityConverterProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        // The arguments go DAO, entity-to-model, model-to-entity, matching every other
        // MappingRepository built in this package.
        MappingRepository<Contact, ContactEntity> repository = new MappingRepository<>(contactDao, contactConverter, entityConverter);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
