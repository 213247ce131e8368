/*
 * Creates a new MappingRepository on each get() call, joining a JoinedEventDao with the
 * entity-to-model and model-to-entity mappers for join events. The DAO and both mappers come from
 * providers resolved inside get(), so the scope of those providers decides whether instances are
 * shared between calls. A null module makes get() throw a NullPointerException, but only after all
 * three providers have run.
 */
package app.di.local;

import app.mapping.ModelMapper;
import app.data.repository.MappingRepository;
import app.joinedevent.db.JoinedEventDao;
import app.joinedevent.entity.JoinedEventEntity;
import mobi.dalmetix.app.domain.models.JoinEvent;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a MappingRepository over JoinedEventDao that converts between JoinedEventEntity and
 * JoinEventModel.
 */
public final class JoinEventRepositoryFactory implements Factory {
    public final Provider<JoinedEventDao> daoProvider;
    /**
     * Converts JoinedEventEntity to JoinEventModel and becomes the repository's second constructor
     * argument.
     */
    public final Provider<ModelMapper<JoinedEventEntity, JoinEvent.JoinEventModel>> mapperProvider;
    public final AppModule module;
    /**
     * Converts JoinEventModel back to JoinedEventEntity and becomes the third constructor
     * argument.
     */
    public final Provider<ModelMapper<JoinEvent.JoinEventModel, JoinedEventEntity>> reverseMapperProvider;

    /**
     * The constructor takes the DAO provider first, then the entity-to-model mapper, then the
     * reverse mapper, and get() reads them in that same order.
     */
    public JoinEventRepositoryFactory(AppModule appModule, Provider<JoinedEventDao> provider, Provider<ModelMapper<JoinedEventEntity, JoinEvent.JoinEventModel>> provider2, Provider<ModelMapper<JoinEvent.JoinEventModel, JoinedEventEntity>> provider3) {
        this.module = appModule;
        this.daoProvider = provider;
        this.mapperProvider = provider2;
        this.reverseMapperProvider = provider3;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        JoinedEventDao joinedEventDao = this.daoProvider.get();
        // Both mappers are raw types, so swapping them would compile unnoticed; the order below
        // carries the meaning.
        ModelMapper modelMapper = this.mapperProvider.get();
        ModelMapper modelMapper2 = this.reverseMapperProvider.get();
        if (appModule != null) {
            // The entity-to-model mapper goes first, the model-to-entity mapper second.
            MappingRepository repository = new MappingRepository<>(joinedEventDao, modelMapper, modelMapper2);
            Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
            return repository;
        }
        // Reached only when the module is null; throwing null raises a NullPointerException.
        throw null;
    }
}
