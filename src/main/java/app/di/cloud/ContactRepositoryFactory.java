/*
 * Supplies contact repositories for injection. The constructor only stores its module and three
 * providers. Each get() takes one value from every provider, checks the module and constructs a
 * new ContactCloudRepository, so repeated calls never share a repository, though they may share
 * whatever the providers hand back.
 */
package app.di.cloud;

import java.util.List;

import app.contacts.cloud.ContactCloudRepository;
import app.mapping.Mapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import mobi.dalmetix.app.domain.models.Contact;
import mobi.dalmetix.app.libraries.clouddao.retrofit.contacts.models.ContactRetrofitRequest;
import mobi.dalmetix.app.libraries.clouddao.retrofit.contacts.models.ContactRetrofitResponse;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Builds a ContactCloudRepository from a Retrofit value, a Contact-to-ContactRetrofitRequest mapper,
 * and a mapper from a two-dimensional ContactRetrofitResponse array to a List of Contact.
 */
public final class ContactRepositoryFactory implements Factory<ContactCloudRepository> {
    public final AppModule module;
    /**
     * Yields the Retrofit value that is passed first to the repository.
     */
    public final Provider<Retrofit> contactRepositoryProvider;
    public final Provider<Mapper<Contact, ContactRetrofitRequest>> contactRequestMapperProvider;
    /**
     * Its input is a two-dimensional ContactRetrofitResponse array and its output a single List of
     * Contact.
     */
    public final Provider<Mapper<ContactRetrofitResponse[][], List<Contact>>> contactResponseMapperProvider;

    public ContactRepositoryFactory(AppModule module, Provider<Retrofit> contactRepositoryProvider, Provider<Mapper<Contact, ContactRetrofitRequest>> contactRequestMapperProvider, Provider<Mapper<ContactRetrofitResponse[][], List<Contact>>> contactResponseMapperProvider) {
        this.module = module;
        this.contactRepositoryProvider = contactRepositoryProvider;
        this.contactRequestMapperProvider = contactRequestMapperProvider;
        this.contactResponseMapperProvider = contactResponseMapperProvider;
    }

    @Override
    public ContactCloudRepository get() {
        // Providers are called in field order before the module check, so a null module still
        // costs one call to each.
        Retrofit client = contactRepositoryProvider.get();
        Mapper<Contact, ContactRetrofitRequest> contactRequestMapper = contactRequestMapperProvider.get();
        Mapper<ContactRetrofitResponse[][], List<Contact>> contactResponseMapper = contactResponseMapperProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        // Constructor arguments are positional, in this order: the Retrofit value, the request mapper,
        // then the response mapper.
        ContactCloudRepository repository = new ContactCloudRepository(client, contactRequestMapper, contactResponseMapper);
        // The repository comes straight from the constructor call, so this check passes.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
