/*
 * Builds a JoinedEventRepository on each get() call from two inputs: a MappingRepository typed on
 * JoinEventModel and JoinedEventEntity, and a JoinedEventDao. Both are pulled from providers at
 * call time. The repository's type matches what JoinEventRepositoryFactory builds. A null module
 * still ends in a NullPointerException, but only after both providers have run.
 */
package app.di.local;

import app.data.repository.MappingRepository;
import app.joinedevent.db.JoinedEventDao;
import app.joinedevent.entity.JoinedEventEntity;
import app.joinedevent.repository.JoinedEventRepository;
import mobi.dalmetix.app.domain.models.JoinEvent;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a JoinedEventRepository that wraps the mapping repository and also takes a JoinedEventDao
 * directly.
 */
public final class JoinEventUseCaseFactory implements Factory {
    public final Provider<JoinedEventDao> daoProvider;
    public final AppModule module;
    public final Provider<MappingRepository<JoinEvent.JoinEventModel, JoinedEventEntity>> repositoryProvider;

    /**
     * The repository provider comes before the DAO provider here, even though the fields list the
     * DAO first. get() follows this constructor order when it resolves them.
     */
    public JoinEventUseCaseFactory(AppModule appModule, Provider<MappingRepository<JoinEvent.JoinEventModel, JoinedEventEntity>> provider, Provider<JoinedEventDao> provider2) {
        this.module = appModule;
        this.repositoryProvider = provider;
        this.daoProvider = provider2;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        // The repository is requested before the DAO, and both are resolved even when the module
        // is null.
        MappingRepository<JoinEvent.JoinEventModel, JoinedEventEntity> repository = this.repositoryProvider.get();
        JoinedEventDao joinedEventDao = this.daoProvider.get();
        if (appModule != null) {
            // The repository goes first and the DAO second.
            JoinedEventRepository joinedEventRepository = new JoinedEventRepository(repository, joinedEventDao);
            Preconditions.checkNotNull(joinedEventRepository, "Cannot return null from a non-@Nullable @Provides method");
            return joinedEventRepository;
        }
        throw null;
    }
}
