/*
 * On each get() this factory builds a new MappingRepository over Cause and CauseRoom. It asks the
 * DAO provider and both mapper providers once each, checks the module, then wraps the three. Each
 * call returns a different repository object; whether the DAO and mappers inside are shared
 * depends on their providers. get() returns Object because the raw Factory type is implemented.
 */
package app.di.local;

import app.cause.dao.CauseDetailsDao;
import app.data.cause.room.CauseRoom;
import app.data.repository.MappingRepository;
import app.mapping.ModelMapper;
import mobi.dalmetix.app.domain.models.Cause;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CauseRepositoryFactory implements Factory {
    public final AppModule module;

    public final Provider<CauseDetailsDao> causeDaoProvider;

    public final Provider<ModelMapper<CauseRoom, Cause>> toModelProvider;

    public final Provider<ModelMapper<Cause, CauseRoom>> toEntityProvider;

    public CauseRepositoryFactory(AppModule module,
                                  Provider<CauseDetailsDao> causeDaoProvider,
                                  Provider<ModelMapper<CauseRoom, Cause>> toModelProvider,
                                  Provider<ModelMapper<Cause, CauseRoom>> toEntityProvider) {
        this.module = module;
        this.causeDaoProvider = causeDaoProvider;
        this.toModelProvider = toModelProvider;
        this.toEntityProvider = toEntityProvider;
    }

    @Override
    public Object get() {
        // The providers are read before the module check, so their get() calls still run when the
        // module is null and the method then throws.
        CauseDetailsDao dao = causeDaoProvider.get();
        ModelMapper<CauseRoom, Cause> toModel = toModelProvider.get();
        ModelMapper<Cause, CauseRoom> toEntity = toEntityProvider.get();
        if (module == null) {
            throw null;
        }
        // The constructor takes the DAO, then the entity-to-model mapper (CauseRoom to Cause),
        // then the model-to-entity mapper.
        MappingRepository<Cause, CauseRoom> repository = new MappingRepository<>(
                dao, toModel, toEntity);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
