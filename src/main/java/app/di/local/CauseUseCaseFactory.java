/*
 * Assembles a CauseRepository from four dependencies: a mapping repository between Cause and
 * CauseRoom, a CauseDetailsDao, a CommunityMembershipDao and a mapper from CauseWithMedia to
 * Cause. Every get call pulls each of them from its provider and builds a new repository, so
 * whether those dependencies are shared between repositories depends on the providers.
 */
package app.di.local;

import app.cause.dao.CauseDetailsDao;
import app.causes.room.repository.CauseRepository;
import app.data.cause.room.CauseWithMedia;
import app.data.repository.MappingRepository;
import app.mapping.ModelMapper;
import app.data.membership.dao.CommunityMembershipDao;
import mobi.dalmetix.app.domain.models.Cause;
import app.data.cause.room.CauseRoom;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CauseUseCaseFactory implements Factory {
    public final AppModule module;

    public final Provider<MappingRepository<Cause, CauseRoom>> causeRepositoryProvider;

    public final Provider<CauseDetailsDao> causeDaoProvider;

    public final Provider<CommunityMembershipDao> membershipDaoProvider;

    /**
     * Maps a CauseWithMedia to the domain Cause and is the only mapper this repository receives
     * here.
     */
    public final Provider<ModelMapper<CauseWithMedia, Cause>> toModelProvider;

    public CauseUseCaseFactory(AppModule module,
                               Provider<MappingRepository<Cause, CauseRoom>> causeRepositoryProvider,
                               Provider<CauseDetailsDao> causeDaoProvider,
                               Provider<CommunityMembershipDao> membershipDaoProvider,
                               Provider<ModelMapper<CauseWithMedia, Cause>> toModelProvider) {

        this.module = module;
        this.causeRepositoryProvider = causeRepositoryProvider;
        this.causeDaoProvider = causeDaoProvider;
        this.membershipDaoProvider = membershipDaoProvider;
        this.toModelProvider = toModelProvider;
    }

    @Override
    public Object get() {
        // All four providers are resolved in declaration order before the module check, so a
        // provider that throws stops construction before the module is examined, and a null module
        // is only reported after every provider has run.
        MappingRepository<Cause, CauseRoom> causeRepository = causeRepositoryProvider.get();
        CauseDetailsDao causeDao = causeDaoProvider.get();
        CommunityMembershipDao membershipDao = membershipDaoProvider.get();
        ModelMapper<CauseWithMedia, Cause> toModel = toModelProvider.get();
        if (module == null) {
            throw null;
        }
        CauseRepository repository
                = new CauseRepository(causeRepository, causeDao, membershipDao, toModel);
        // Throws NullPointerException with this message if the repository reference were null.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
