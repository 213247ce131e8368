/*
 * Dagger factory that builds a MappingRepository for community memberships from a
 * CommunityMembershipDao and two mappers, one for each direction. get() resolves all three
 * providers, rejects a null module, and then constructs a new repository on each call.
 */
package app.di.local;

import app.community.membership.entity.CommunityMembershipEntity;
import app.data.membership.dao.CommunityMembershipDao;
import app.data.repository.MappingRepository;
import app.mapping.ModelMapper;

import mobi.dalmetix.app.domain.models.CommunityMembership;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TypedRepositoryProvider implements Factory {
    public final AppModule module;
    public final Provider<CommunityMembershipDao> daoProvider;
    /**
     * Maps stored entities to domain memberships; it is passed as the repository's second
     * constructor argument.
     */
    public final Provider<ModelMapper<CommunityMembershipEntity, CommunityMembership>> membershipMapperProvider;
    /**
     * Maps domain memberships back to entities; it is passed third, after the entity-to-model
     * mapper.
     */
    public final Provider<ModelMapper<CommunityMembership, CommunityMembershipEntity>> reverseMapperProvider;

    public TypedRepositoryProvider(AppModule module, Provider<CommunityMembershipDao> daoProvider, Provider<ModelMapper<CommunityMembershipEntity, CommunityMembership>> membershipMapperProvider, Provider<ModelMapper<CommunityMembership, CommunityMembershipEntity>> reverseMapperProvider) {
        this.module = module;
        this.daoProvider = daoProvider;
        this.membershipMapperProvider = membershipMapperProvider;
        this.reverseMapperProvider = reverseMapperProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        CommunityMembershipDao dao = this.daoProvider.get();
        // The raw ModelMapper types drop the generic checks, so swapping the two mappers would
        // still compile. Only the argument order in the constructor call below keeps the
        // directions right.
        ModelMapper membershipMapper = this.membershipMapperProvider.get();
        ModelMapper reverseMapper = this.reverseMapperProvider.get();
        if (module == null) {
            throw null;
        }
        MappingRepository repository = new MappingRepository<>(dao, membershipMapper, reverseMapper);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
