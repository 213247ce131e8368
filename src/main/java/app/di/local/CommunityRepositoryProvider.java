/*
 * Dagger factory that creates a CommunityMembershipRepository from a membership mapping repository
 * and a CommunityMembershipDao. get() first reads the module and resolves every injected provider.
 * It then rejects a null module with a NullPointerException and finally builds a new repository,
 * so each call returns a separate instance.
 */
package app.di.local;

import app.community.membership.entity.CommunityMembershipEntity;
import app.community.membership.repository.CommunityMembershipRepository;
import app.data.membership.dao.CommunityMembershipDao;
import app.data.repository.MappingRepository;
import app.mapping.ModelMapper;

import mobi.dalmetix.app.domain.models.CommunityMembership;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityRepositoryProvider implements Factory {
    public final AppModule module;
    public final Provider<MappingRepository<CommunityMembership, CommunityMembershipEntity>> repositoryProvider;
    public final Provider<CommunityMembershipDao> daoProvider;
    public final Provider<ModelMapper<CommunityMembershipEntity, CommunityMembership>> mapperProvider;

    public CommunityRepositoryProvider(AppModule module, Provider<MappingRepository<CommunityMembership, CommunityMembershipEntity>> repositoryProvider, Provider<CommunityMembershipDao> daoProvider, Provider<ModelMapper<CommunityMembershipEntity, CommunityMembership>> mapperProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.daoProvider = daoProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        // The providers are resolved here, before the module check, so their own failures surface
        // even when the module is null.
        MappingRepository<CommunityMembership, CommunityMembershipEntity> repository = this.repositoryProvider.get();
        CommunityMembershipDao dao = this.daoProvider.get();
        ModelMapper<CommunityMembershipEntity, CommunityMembership> mapper = this.mapperProvider.get();
        if (module == null) {
            throw null;
        }
        CommunityMembershipRepository membershipRepository = new CommunityMembershipRepository(repository, dao);
        // checkNotNull throws a NullPointerException with this message if it is given null. A
        // value produced by new is never null, so this check passes.
        Preconditions.checkNotNull(membershipRepository, "Cannot return null from a non-@Nullable @Provides method");
        return membershipRepository;
    }
}
